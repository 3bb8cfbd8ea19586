// Stands in for Google Maps' GoogleMap (the short names are the obfuscated ones the code calls:
// a(boolean) setMyLocationEnabled, a(CameraUpdate) moveCamera, a() clear). It draws no map: each
// marker is a row on the map surface with its title. Tapping a row is a marker click; unless the
// listener takes it, the row opens its info window (the snippet under the title), and tapping the
// open info window is an info-window click. Tapping the surface elsewhere is a map click.
package com.google.android.gms.maps;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final ViewGroup surface;
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;
    private LatLng cameraTarget;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    GoogleMap(ViewGroup surface) {
        this.surface = surface;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void a(boolean myLocationEnabled) {
        this.myLocationEnabled = myLocationEnabled;
    }

    public void a(CameraUpdate update) {
        cameraTarget = update.target;
    }

    public void a() {
        surface.removeAllViews();
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        surface.post(callback::onMapLoaded);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapClickListener(final OnMapClickListener listener) {
        surface.setOnClickListener(v -> listener.onMapClick(cameraTarget));
    }

    public Marker addMarker(MarkerOptions options) {
        TextView row = new TextView(surface.getContext());
        row.setPadding(24, 16, 24, 16);
        final Marker marker = new Marker(options, row);
        row.setOnClickListener(v -> {
            if (marker.isInfoWindowShown()) {
                if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
            } else if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                marker.showInfoWindow();
            }
        });
        surface.addView(row);
        return marker;
    }
}
