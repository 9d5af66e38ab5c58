/*
 * Builds the app-wide services once in onCreate and hands the same instances to every screen
 * through the getters. Both LocalStore roles get their context right after construction, and the
 * PurchaseManager is built after the settings store it writes through. The tracker wraps
 * FirebaseAnalytics.
 */
package com.aspulstudios.mozhi101.shared;

import android.app.Application;

import app.purchases.PurchaseManager;
import app.tracking.TrackingWrapper;

import com.google.android.gms.internal.measurement.LocalStore;
import com.google.firebase.analytics.FirebaseAnalytics;

/* The application: builds the app-wide services once and hands them to the screens. */
public class MPAppSession extends Application {
    public TrackingWrapper tracker;
    public LocalStore settingsStore;
    public LocalStore lessonRepository;
    public PurchaseManager purchaseManager;
    public ActivityTracker activityTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        this.tracker = new TrackingWrapper(0, FirebaseAnalytics.getInstance(this));
        // Kind 0 is the settings store and kind 1 the lesson repository; their constructor takes
        // no context, so it is set on the next line.
        this.settingsStore = new LocalStore(0, false);
        this.settingsStore.context = this;
        this.lessonRepository = new LocalStore(1, false);
        this.lessonRepository.context = this;
        // Built after settingsStore has its context, because onPurchasesUpdated writes preferences
        // through that context.
        this.purchaseManager = new PurchaseManager(this.settingsStore);
        this.activityTracker = new ActivityTracker();
    }

    public TrackingWrapper getTracker() {
        return tracker;
    }

    public LocalStore getSettingsStore() {
        return settingsStore;
    }

    public LocalStore getLessonRepository() {
        return lessonRepository;
    }

    public PurchaseManager getPurchaseManager() {
        return purchaseManager;
    }

    public ActivityTracker getActivityTracker() {
        return activityTracker;
    }
}
