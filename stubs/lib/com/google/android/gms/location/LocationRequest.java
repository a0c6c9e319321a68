// Stand-in for Play services' LocationRequest (play-services-location): not the real library.
package com.google.android.gms.location;

/** How often and how precisely location updates are wanted. */
public class LocationRequest {

    /** Asks for the most precise fixes, so GPS is used. */
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval;
    int priority;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /**
     * LocationManager has no separate fastest rate: fixes come at most once per interval, which
     * is never faster than this.
     */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
