// Stand-in for Google Maps' Marker (play-services-maps): not the real library; a marker kept in
// its map's list, redrawing the map view on each change.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

/** A marker placed on a map by GoogleMap.addMarker. */
public final class Marker {

    private final List<Marker> owner;
    private final View view;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private boolean visible;
    private Object tag;

    /** Made by GoogleMap: owner is its marker list, view the map view to redraw. */
    public Marker(MarkerOptions options, List<Marker> owner, View view) {
        this.owner = owner;
        this.view = view;
        position = options.getPosition();
        title = options.getTitle();
        icon = options.getIcon();
        visible = options.isVisible();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        view.postInvalidate();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        view.postInvalidate();
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        view.postInvalidate();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        view.postInvalidate();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Takes the marker off its map. */
    public void remove() {
        owner.remove(this);
        view.postInvalidate();
    }
}
