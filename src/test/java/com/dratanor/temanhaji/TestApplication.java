package com.dratanor.temanhaji;

import com.dratanor.temanhaji.appbase.application.Application;
import com.dratanor.temanhaji.backend.BackendServer;

/**
 * The app's Application, run by the tests and the start command (robolectric.properties) with the
 * backend stand-in started first on 127.0.0.1 and the app pointed at it.
 */
public class TestApplication extends Application {
    private static BackendServer backend;

    /** The backend stand-in of this run; one per Robolectric sandbox, as API's address is. */
    public static BackendServer backend() {
        return backend;
    }

    @Override
    public void onCreate() {
        // Started once per sandbox and kept across later onCreate calls. Port 0 lets the system
        // pick a free port.
        if (backend == null) {
            try {
                backend = BackendServer.start(0);
            } catch (java.io.IOException e) {
                // A backend that cannot start fails startup at once.
                throw new IllegalStateException(e);
            }
        }
        // Set before super.onCreate, so whatever the app builds there already sees this address.
        System.setProperty("temanhaji.base_url", backend.baseUrl());
        super.onCreate();
    }
}
