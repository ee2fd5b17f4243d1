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

public class NativeBannerAd extends NativeAdBase {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
        super(new Data());
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> listener.onError(this, AdError.NO_FILL));
    }

    public void registerViewForInteraction(View container, AdIconView iconView, List<View> clickables) {
    }
}
