// Stand-in for Firebase's FirebaseInstanceId (firebase-iid): not the real library; the token is
// whatever setToken was last given (null until then), nothing talks to a server.
package com.google.firebase.iid;

/** Holds the current push token of this app instance. */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static volatile String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Sets the current token, as the Firebase host would hand out a new one. */
    public static void setToken(String newToken) {
        token = newToken;
    }

    /** The current token, or null when none was issued yet. */
    public String getToken() {
        return token;
    }
}
