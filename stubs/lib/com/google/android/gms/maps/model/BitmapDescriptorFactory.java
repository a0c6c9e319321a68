// Stand-in for Google Maps' BitmapDescriptorFactory (play-services-maps): not the real library.
package com.google.android.gms.maps.model;

/** Makes marker icons. */
public final class BitmapDescriptorFactory {

    /** An icon from a drawable resource. */
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
