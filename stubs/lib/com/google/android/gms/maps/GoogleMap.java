// Stand-in for Google Maps' GoogleMap (play-services-maps): not the real library; a renderer can't
// be had, so this map keeps its markers and camera for the plain MapView to draw.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The map of a MapView: its markers and camera. */
public final class GoogleMap {

    /** Told when a marker is tapped; true means the tap was handled. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final List<Marker> markers = new CopyOnWriteArrayList<>();
    LatLng target = new LatLng(0, 0);
    float zoom = 2;
    OnMarkerClickListener onMarkerClickListener;
    private final View view;

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.postInvalidate();
        return marker;
    }

    /** Removes all markers. */
    public void clear() {
        markers.clear();
        view.postInvalidate();
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        view.postInvalidate();
    }

    /** Moves at once: there is no animation here. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }
}
