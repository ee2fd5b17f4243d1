/*
 * Stand-in for Google Analytics' Tracker (analytics is not rebuilt): it keeps its settings.
 */
package com.google.android.gms.analytics;

public class h {
    public final String trackingId;
    /** the activity/session settings */
    public final i b = new i();

    h(String trackingId) {
        this.trackingId = trackingId;
    }
}
