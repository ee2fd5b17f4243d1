/*
 * Stand-in for Audience Network's native ads loader (ads are not rebuilt): a load ends in a
 * no-fill error, delivered on the main thread.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.aw;
import com.facebook.ads.AdError;

public class q_2 {
    /** auto-refresh on */
    public boolean a = true;
    public final Handler b = new Handler(Looper.getMainLooper());
    /** the refresh, posted on b after a filled load (never here) */
    public final Runnable c_3 = this::a;
    /** the load listener */
    public aw d_3;

    public q_2(Context context, String placementId, com.facebook.ads.internal.r.i template,
            String format, int count) {
    }

    /** a loader is about to be replaced (nothing of the old one is left to release) */
    public static void b() {
    }

    /** load */
    public void a() {
        b.post(() -> d_3.a(AdError.NO_FILL));
    }
}
