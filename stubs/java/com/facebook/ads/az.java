/*
 * Stand-in for Audience Network's NativeBannerAd (ads are not rebuilt): every load ends in the
 * listener's no-fill error, delivered on the main thread.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class az extends NativeAdBase {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private at listener;

    public az(Context context, String placementId) {
        super(new Data());
    }

    /** setAdListener */
    public void a(at listener) {
        this.listener = listener;
    }

    /** loadAd */
    public void b() {
        handler.post(() -> listener.a(this, i.NO_FILL));
    }

    /** registerViewForInteraction(container, iconView, clickables) */
    public void a(View container, AdIconView iconView, List<View> clickables) {
    }
}
