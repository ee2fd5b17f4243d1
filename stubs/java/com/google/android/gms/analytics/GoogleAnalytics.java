/*
 * Stand-in for Google Analytics' GoogleAnalytics (analytics is not rebuilt): one instance per
 * process hands out trackers, which keep their hits; nothing is sent.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    /** the analytics service, whose local hit store dispatches */
    public final Service f = new Service();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    public final class Service {
        final HitStore store = new HitStore();

        /** the local hit store */
        public HitStore zzby() {
            return store;
        }
    }

    public final class HitStore {
        /** dispatchLocalHits: nothing is sent */
        public void zzbo() {
        }
    }
}
