// Stands in for Google Maps' SupportMapFragment: its view is a plain list surface on which the
// GoogleMap stand-in lays out its markers; getMapAsync hands the map over once the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private OnMapReadyCallback pending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout surface = new LinearLayout(inflater.getContext());
        surface.setOrientation(LinearLayout.VERTICAL);
        map = new GoogleMap(surface);
        return surface;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (pending != null) getMapAsync(pending);
        pending = null;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        View view = getView();
        if (view != null) {
            view.post(() -> callback.onMapReady(map));
        } else {
            pending = callback;
        }
    }
}
