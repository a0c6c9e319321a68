// Stand-in for Google Maps' BitmapDescriptor (play-services-maps): not the real library; it only
// names the drawable resource of a marker icon.
package com.google.android.gms.maps.model;

/** A marker icon. */
public final class BitmapDescriptor {

    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
