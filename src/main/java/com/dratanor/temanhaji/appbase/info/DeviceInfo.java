package com.dratanor.temanhaji.appbase.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device values read once by init, which the Application calls at start.
 */
public class DeviceInfo {

    private static final String PREFERENCES = "device_info";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * These stay null and 0 until init has run.
     */
    private static String deviceId;
    private static int screenWidth;

    public static void init(Context context) {
        // ANDROID_ID may be null or empty, and the check below covers both.
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(deviceId)) {
            // No ANDROID_ID: a random id is made once and kept, so it stays the same across starts.
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            deviceId = preferences.getString(KEY_DEVICE_ID, null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                // apply writes in the background. The value is already held in memory for this
                // run.
                preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
            }
        }
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    /**
     * Screen width in pixels, as it was at init.
     */
    public static int getScreenWidth() {
        return screenWidth;
    }
}
