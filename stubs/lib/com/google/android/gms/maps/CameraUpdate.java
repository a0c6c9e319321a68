// Stand-in for Google Maps' CameraUpdate (play-services-maps): not the real library.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Where the camera moves to: the centre point and zoom level. */
public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
