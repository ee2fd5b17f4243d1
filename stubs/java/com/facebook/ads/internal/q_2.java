/*
 * Stand-in for Audience Network's native ads loader (ads are not rebuilt): a load ends in a
 * no-fill error, delivered on the main thread.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.ads.aw;
import com.facebook.ads.i;

public class q_2 {
    final Context context;
    final String placementId;
    final com.facebook.ads.internal.r.i template;
    final String format;
    final int count;
    /** auto-refresh on */
    public boolean a = true;
    public final Handler b = new Handler(Looper.getMainLooper());
    /** the refresh, posted on b after a filled load (never here) */
    public final Runnable c_3 = this::a;
    /** the load listener */
    public aw d_3;

    public q_2(Context context, String placementId, com.facebook.ads.internal.r.i template,
            String format, int count) {
        this.context = context;
        this.placementId = placementId;
        this.template = template;
        this.format = format;
        this.count = count;
    }

    /** a loader is about to be replaced */
    public static void b() {
        Log.d("AudienceNetwork", "native ads loader replaced");
    }

    /** load */
    public void a() {
        b.post(() -> {
            Log.d("AudienceNetwork", "no fill for " + format + " placement " + placementId);
            if (d_3 != null) {
                d_3.a(i.NO_FILL);
            }
        });
    }
}
