/*
 * Stand-in for Google Mobile Ads' RewardedVideoAd (ads are not rebuilt): every load reports
 * failure on the main thread, so it is never loaded and never rewards.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    /** AdRequest.ERROR_CODE_NO_FILL */
    private static final int NO_FILL = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        handler.post(() -> listener.onRewardedVideoAdFailedToLoad(NO_FILL));
    }

    public boolean isLoaded() {
        return false;
    }

    /** nothing is loaded, so nothing is shown */
    public void show() {
    }

    /** nothing is playing, so there is nothing to pause or resume */
    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
