package com.aspulstudios.mozhi101.shared;

import android.app.Application;

import app.purchases.PurchaseManager;
import app.tracking.TrackingWrapper;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

/* The application: builds the app-wide services once and hands them to the screens. */
public class MPAppSession extends Application {
    public static int instanceCount;
    public TrackingWrapper tracker;
    public K1_2 settingsStore;
    public K1_2 lessonRepository;
    public PurchaseManager purchaseManager;
    public ActivityTracker activityTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        instanceCount++;
        this.tracker = new TrackingWrapper(0, FirebaseAnalytics.getInstance(this));
        this.settingsStore = new K1_2(0, false);
        this.settingsStore.k = this;
        this.lessonRepository = new K1_2(1, false);
        this.lessonRepository.k = this;
        this.purchaseManager = new PurchaseManager(this.settingsStore);
        this.activityTracker = new ActivityTracker();
    }

    public TrackingWrapper getTracker() {
        return tracker;
    }

    public K1_2 getSettingsStore() {
        return settingsStore;
    }

    public K1_2 getLessonRepository() {
        return lessonRepository;
    }

    public PurchaseManager getPurchaseManager() {
        return purchaseManager;
    }

    public ActivityTracker getActivityTracker() {
        return activityTracker;
    }
}
