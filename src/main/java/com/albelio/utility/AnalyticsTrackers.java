/*
 * Keeps one process-wide instance that creates and caches an analytics tracker for each
 * AnalyticsTarget. initialize2 must be called once before getInstance2. Calling getInstance2
 * first, or calling initialize2 a second time, throws IllegalStateException. getTracker builds the
 * APP tracker on its first call and returns the cached one afterwards; all three methods are
 * synchronized.
 */
package com.albelio.utility;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTrackers {
    public static synchronized AnalyticsTrackers getInstance2() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        return instance;
    }

    public static synchronized void initialize2(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }
        instance = new AnalyticsTrackers(context);
    }

    private final Context context;
    private final Map trackers = new HashMap();

    private AnalyticsTrackers(Context context) {
        // The application context is stored, so a passed Activity is not held for the life of the
        // singleton.
        this.context = context.getApplicationContext();
    }

    public final synchronized com.google.android.gms.analytics.Tracker getTracker(AnalyticsTarget target, String trackingId) {
        // The cache is keyed by target only, so later calls get the first tracker whatever
        // trackingId they pass.
        if (!this.trackers.containsKey(target)) {
            switch (target) {
                case APP:
                    com.google.android.gms.analytics.Tracker tracker = com.google.android.gms.analytics.GoogleAnalytics.getInstance(context).newTracker(trackingId);
                    tracker.b.a = true;
                    tracker.b.c();
                    com.google.android.gms.analytics.i analyticsSettings = tracker.b;
                    analyticsSettings.b = 300000;
                    analyticsSettings.c();
                    this.trackers.put(target, tracker);
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
        }
        return (com.google.android.gms.analytics.Tracker) this.trackers.get(target);
    }

    private static AnalyticsTrackers instance;
}
