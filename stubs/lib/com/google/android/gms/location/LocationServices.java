// Stand-in for Play services' LocationServices (play-services-location): not the real library; the
// fused client it hands out passes on the framework LocationManager's fixes.
package com.google.android.gms.location;

import android.content.Context;

/** Entry point to the location API. */
public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
