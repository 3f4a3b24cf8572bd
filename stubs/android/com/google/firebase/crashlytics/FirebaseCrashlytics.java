// Stand-in for Firebase Crashlytics (its service can't be had here, and Firebase does not start
// under Robolectric without the libraries' merged manifests): only the members this app calls.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private boolean collectionEnabled = true;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Crash reports would be collected only while this is on; the stand-in collects none. */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
