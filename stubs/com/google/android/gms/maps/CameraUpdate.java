// Stands in for Google Maps' CameraUpdate: the place the camera moves to (a point or the middle of
// bounds).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
