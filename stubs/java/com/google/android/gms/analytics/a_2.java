/*
 * Stand-in for Google Analytics' GoogleAnalytics (analytics is not rebuilt): one instance per
 * process hands out trackers, which keep their hits; nothing is sent.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class a_2 {
    private static a_2 instance;
    /** the analytics service, whose local hit store dispatches */
    public final Service f = new Service();

    /** getInstance */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** newTracker */
    public h a(String trackingId) {
        return new h(trackingId);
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
