// Stand-in for Firebase Analytics (its service can't be had here): only the members this app
// calls. Events and user properties go to the log instead of a server.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /**
     * Takes no argument here, unlike the library's getInstance(Context).
     */
    public static FirebaseAnalytics getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "event " + name + " " + params);
    }

    public void setUserId(String id) {
        Log.i(TAG, "user id " + id);
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "user property " + name + "=" + value);
    }

    public static class Event {
        public static final String LOGIN = "login";
        public static final String SIGN_UP = "sign_up";
    }

    public static class Param {
        public static final String METHOD = "method";
    }
}
