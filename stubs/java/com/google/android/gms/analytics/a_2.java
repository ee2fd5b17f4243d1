/*
 * Stand-in for Google Analytics' GoogleAnalytics (analytics is not rebuilt): one instance per
 * process hands out trackers, which keep their hits; nothing is sent.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class a_2 {
    private static a_2 instance;
    final Context context;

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
    public h a(String trackingId) {
        return new h(trackingId);
    }
}
