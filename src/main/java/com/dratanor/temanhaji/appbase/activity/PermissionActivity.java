/*
 * Runs a runtime-permission request and reports the outcome to one stored PermissionCallback. A
 * subclass calls requestPermissions, which either answers at once when every permission is already
 * held, or starts one system request with code 0. The system then answers through
 * onRequestPermissionsResult, which calls the same callback and clears it. A newer
 * requestPermissions call replaces a callback that is still waiting.
 */
package com.dratanor.temanhaji.appbase.activity;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.dratanor.temanhaji.appbase.tools.Trace;

public abstract class PermissionActivity extends AppCompatActivity {
    private PermissionCallback callback;

    /**
     * Example: for CAMERA granted and LOCATION denied, LOCATION is logged and one request covering
     * both permissions is sent, with no callback yet.
     */
    public void requestPermissions(@NonNull PermissionCallback callback, @NonNull String... permissions) {
        this.callback = callback;
        boolean lPermissionGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                // substring(19) drops the "android.permission." prefix for logging
                Trace.info("REQUEST PERMISSION: " + permission.substring(19));
                // The flag lets only the first denied permission start a request, and that request
                // passes the whole array, not just the denied ones.
                if (lPermissionGranted) {
                    lPermissionGranted = false;
                    ActivityCompat.requestPermissions(this, permissions, 0);
                }
            }
        }
        // Only reached when no permission was denied; the callback fires at once and stays stored.
        if (lPermissionGranted) {
            StringBuilder builder = new StringBuilder();
            for (String permission : permissions) {
                builder.append("\n").append(permission.substring(19));
            }
            Trace.info("===== PERMISSION GRANTED =====" + builder + "\n===== end =====");
            this.callback.onPermissionGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // An empty result array skips both callbacks, so the stored callback stays in place.
        if (requestCode == 0 && grantResults.length > 0) {
            boolean lPermissionGranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                Trace.info(permissions[i].substring(19) + ": " + (grantResults[i] == PackageManager.PERMISSION_DENIED ? "DENIED" : "GRANTED"));
                // A single non-granted entry makes the whole request count as denied.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    lPermissionGranted = false;
                }
            }
            if (lPermissionGranted) {
                Trace.info("PERMISSION_GRANTED");
                if (callback != null) {
                    callback.onPermissionGranted();
                    // Clearing the field means a result with no matching request calls no
                    // callback.
                    callback = null;
                }
            } else {
                Trace.info("PERMISSION_DENIED");
                if (callback != null) {
                    callback.onPermissionDenied();
                    callback = null;
                }
            }
        }
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
