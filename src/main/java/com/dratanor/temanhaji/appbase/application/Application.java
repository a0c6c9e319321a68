package com.dratanor.temanhaji.appbase.application;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.danikula.videocache.HttpProxyCacheServer;
import com.dratanor.temanhaji.appbase.info.DeviceInfo;
import com.dratanor.temanhaji.appbase.tools.Alert;
import com.dratanor.temanhaji.appbase.tools.Volley2;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.GPSTracker;
import com.dratanor.temanhaji.service.UpdateService;

/**
 * The app's Application: holds the preferences, the GPS tracker and the audio cache proxy, and at
 * start sets up what every screen uses: device info, the request queue, alerts and the API with its
 * install data, then starts UpdateService.
 */
public class Application extends android.app.Application {
    private SharedPreferences preferences;
    private GPSTracker gpsTracker;
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // These run before any activity is created, so every screen can use them without checking.
        DeviceInfo.init(this);
        Volley2.init(this);
        Alert.init();
        API.Loader.init(this);
        // Called after API.Loader.init, so getApi is used only once the loader is set up.
        API.Loader.getApi().loadInstallFromFile();
        startService(new Intent(this, UpdateService.class));
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public GPSTracker getGpsTracker() {
        // Made on the first call, not at start, and then kept for the app's life.
        if (gpsTracker == null) {
            gpsTracker = new GPSTracker(this);
        }
        return gpsTracker;
    }

    public HttpProxyCacheServer getProxy() {
        // One proxy for the whole app, made on the first call.
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(this);
        }
        return proxy;
    }
}
