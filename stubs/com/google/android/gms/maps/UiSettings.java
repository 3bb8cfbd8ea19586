// Stands in for Google Maps' UiSettings; a(boolean) is setMyLocationButtonEnabled.
package com.google.android.gms.maps;

public final class UiSettings {
    boolean myLocationButtonEnabled = true;

    public void a(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
