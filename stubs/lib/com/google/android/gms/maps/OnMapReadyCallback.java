// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps): not the real library.
package com.google.android.gms.maps;

/** Told when the map of a MapView can be used. */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap map);
}
