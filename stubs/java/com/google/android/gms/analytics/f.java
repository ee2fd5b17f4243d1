/*
 * Stand-in for Google Analytics' HitBuilders.ScreenViewBuilder (analytics is not rebuilt).
 */
package com.google.android.gms.analytics;

public class f extends e {
    public f() {
        a.put("&t", "screenview");
    }
}
