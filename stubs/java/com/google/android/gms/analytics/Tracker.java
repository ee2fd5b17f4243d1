/*
 * Stand-in for Google Analytics' Tracker (analytics is not rebuilt): it keeps its settings and
 * every hit it is given; nothing is sent.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    /** the activity/session settings */
    public final i b = new i();
    final Map<String, String> params = new HashMap<>();
    /** the hits sent to this tracker, each its parameters */
    public final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String trackingId) {
        params.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        params.put(key, value);
    }

    /** the tracker's parameters with the hit's on top */
    public void send(Map<String, String> hit) {
        Map<String, String> kept = new HashMap<>(params);
        kept.putAll(hit);
        hits.add(kept);
    }
}
