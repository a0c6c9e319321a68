// Stand-in for Play services' LocationCallback (play-services-location): not the real library.
package com.google.android.gms.location;

/** Receives the fixes of a location update request. */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
