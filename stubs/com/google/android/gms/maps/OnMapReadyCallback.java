// Stands in for Google Maps' OnMapReadyCallback (Play services maps, not served).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
