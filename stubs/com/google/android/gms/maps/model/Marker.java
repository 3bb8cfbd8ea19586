// Stands in for Google Maps' Marker: a row on the map surface stand-in (see GoogleMap) showing its
// title, and its snippet too while the info window is open. a(float) is setAlpha.
package com.google.android.gms.maps.model;

import android.graphics.Color;
import android.widget.TextView;

public final class Marker {
    private final MarkerOptions options;
    private final TextView row;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, TextView row) {
        this.options = options;
        this.row = row;
        row.setText(options.title);
        row.setTextColor(Color.HSVToColor(new float[] {options.icon != null ? options.icon.hue : 0f, 1f, 0.7f}));
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void a(float alpha) {
        row.setAlpha(Math.min(1f, alpha));
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        row.setText(options.title + "\n" + options.snippet);
    }
}
