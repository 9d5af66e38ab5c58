// Firebase Analytics stand-in: entry point.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.MeasurementClient;

public final class FirebaseAnalytics {
    static FirebaseAnalytics instance;
    public final MeasurementClient client = new MeasurementClient();

    /**
     * The context is ignored here, while Firebase's getInstance uses it to build the shared
     * measurement client on the first call.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
