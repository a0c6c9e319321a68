// Stand-in for Play services' LocationResult (play-services-location): not the real library.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/** The fixes of one location update, oldest first. */
public class LocationResult {

    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    /** The newest fix, or null when there is none. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
