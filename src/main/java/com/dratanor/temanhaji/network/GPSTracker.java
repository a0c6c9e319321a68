/*
 * Wraps the fused location provider to keep a cached last-known position for the app. The
 * constructor builds one high-accuracy request and obtains both the system location manager and
 * the fused client. startLocationUpdates registers the shared callback only when a provider is
 * enabled, fine-location permission is held and no registration is active; stopLocationUpdates
 * removes it. The callback writes each non-null fix into mCurrentLocation, latitude and longitude,
 * which the getters read back, so these keep their initial values until the first fix arrives.
 */
package com.dratanor.temanhaji.network;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dratanor.temanhaji.appbase.tools.Logger;
import com.dratanor.temanhaji.appbase.tools.Trace;

public class GPSTracker {
    private Context mContext;
    /**
     * True from a successful start call until the removal task completes, which stops the same
     * callback from being registered twice.
     */
    private boolean locationUpdating = false;
    private LocationManager mLocationManager;
    private FusedLocationProviderClient mFusedLocationClient;

    private LocationRequest mLocationRequest;
    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative number, so both getters
     * return 4.9E-324 before any fix has been received.
     */
    private double latitude = Double.MIN_VALUE, longitude = Double.MIN_VALUE;
    private Location mCurrentLocation;
    // The desired interval for location updates. Inexact. Updates may be more or less frequent.
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 180000;

    // The fastest rate for active location updates. Updates will never be more frequent
    // than this value.
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;



    /**
     * Only the newest fix in each batch is kept, and a null last location leaves the previous
     * values untouched.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            Location lastLocation = locationResult.getLastLocation();
            if (lastLocation != null) {
                mCurrentLocation = lastLocation;
                latitude = mCurrentLocation.getLatitude();
                longitude = mCurrentLocation.getLongitude();
                Trace.info(mCurrentLocation);
                Logger.d("La : %f, Lo : %f", latitude, longitude);
            }
        }
    };

    public GPSTracker(Context context) {
        this.mContext = context;
        mLocationManager = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
        // Create the location request to start receiving updates
        mLocationRequest = new LocationRequest();
        // 180000 ms is three minutes and the fastest interval works out to 90000 ms, so updates
        // are delivered no more often than every 90 seconds.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * Checks only that the GPS or network provider is switched on; permission is checked
     * separately by isPermissionGranted.
     */
    public boolean canAccessLocation() {
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public boolean isPermissionGranted() {
        return ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public String[] getRequiredPermissionName() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @SuppressWarnings({"missingPermission"})
    public void startLocationUpdates() {
        // Each failing case returns silently, so the caller cannot tell from this method whether
        // updates started and must check isLocationUpdating afterwards.
        if (!canAccessLocation() || !isPermissionGranted() || locationUpdating) {
            return;
        }
        // Callbacks are delivered on the looper of the thread that calls this method.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        locationUpdating = true;
    }

    public void stopLocationUpdates(@Nullable OnCompleteListener<Void> onCompleteListener) {
        if (!locationUpdating) {
            Logger.d("stopLocationUpdates: updates never requested, no-op.");
            return;
        }

        Task<Void> removeLocationUpdatesTask = mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        removeLocationUpdatesTask.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // The flag is cleared on completion whether removal succeeded or failed, and stays
                // true until then, so a start call made in between is ignored.
                locationUpdating = false;
            }
        });

        if (onCompleteListener != null) {
            // The caller's listener is attached to the same removal task, so it fires when removal
            // completes; it is not called on the early no-op return above.
            removeLocationUpdatesTask.addOnCompleteListener(onCompleteListener);
        }
    }

    public boolean isLocationUpdating() {
        return locationUpdating;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Location getCurrentLocation() {
        return mCurrentLocation;
    }
}
