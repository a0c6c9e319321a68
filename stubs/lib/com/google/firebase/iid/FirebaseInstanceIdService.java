// Stand-in for Firebase's FirebaseInstanceIdService (firebase-iid): not the real library; no token
// is ever pushed by itself, a test or run calls onTokenRefresh() on the service it created.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base service told when the instance id token changes. */
public class FirebaseInstanceIdService extends Service {

    /** Called when the token from FirebaseInstanceId.getToken() has changed. */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
