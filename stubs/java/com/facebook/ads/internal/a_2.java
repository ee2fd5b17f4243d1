/*
 * Stand-in for Audience Network's DisplayAdController (ads are not rebuilt): a load ends in a
 * no-fill error and a show in an internal error, both delivered on the main thread.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.z;
import com.facebook.ads.internal.r.b_2;
import com.facebook.ads.internal.r.h;

import java.util.EnumSet;

public class a_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private z listener;

    public a_2(Context context, String placementId, Point screenDp, b_2 placement, h size,
            String format, EnumSet<CacheFlag> cacheFlags) {
    }

    /** sets the listener */
    public void a(z listener) {
        this.listener = listener;
    }

    /** load */
    public void b() {
        report(AdError.NO_FILL);
    }

    /** show: nothing was loaded */
    public void c() {
        report(AdError.INTERNAL_ERROR);
    }

    /** stop: pending callbacks are dropped, and on destroy the listener too */
    public void a(boolean destroy) {
        handler.removeCallbacksAndMessages(null);
        if (destroy) {
            listener = null;
        }
    }

    private void report(AdError error) {
        handler.post(() -> listener.a(error));
    }
}
