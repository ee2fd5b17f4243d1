/*
 * Stand-in for Audience Network's screen size helper (ads are not rebuilt).
 */
package com.facebook.ads.internal.r;

import android.graphics.Point;
import android.util.DisplayMetrics;

public class j {
    /** the screen size in dp */
    public static Point a(DisplayMetrics metrics) {
        return new Point((int) (metrics.widthPixels / metrics.density),
                (int) (metrics.heightPixels / metrics.density));
    }
}
