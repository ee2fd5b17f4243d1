/*
 * Stand-in for Google Analytics' GoogleAnalytics (analytics is not rebuilt): one instance per
 * process hands out trackers, which keep their hits; nothing is sent.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private static a_2 instance;
    final Context context;
    final List<h> trackers = new ArrayList<>();
    /** the analytics service, whose local hit store dispatches */
    public final Service f = new Service();

    private a_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** getInstance */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2(context);
        }
        return instance;
    }

    /** newTracker */
    public synchronized h a(String trackingId) {
        h tracker = new h(trackingId);
        trackers.add(tracker);
        return tracker;
    }

    public final class Service {
        final HitStore store = new HitStore();

        /** the local hit store */
        public HitStore zzby() {
            return store;
        }
    }

    public final class HitStore {
        /** dispatchLocalHits: nothing is sent; the kept hits are marked dispatched */
        public void zzbo() {
            synchronized (a_2.this) {
                for (h tracker : trackers) {
                    tracker.dispatched = tracker.hits.size();
                }
            }
        }
    }
}
