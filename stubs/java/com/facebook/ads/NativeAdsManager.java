/*
 * Stand-in for Audience Network's NativeAdsManager and its Listener (ads are not rebuilt). The
 * project inlines its load and its round-robin hand-out over these fields; its loader never
 * fills, so j stays false.
 */
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.q_2;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsManager {
    /** the ad format the loader asks for */
    public static final String a = "native";
    /** context */
    public final Context b;
    /** placement id */
    public final String c;
    /** number of ads asked for */
    public final int d = 5;
    /** the loaded ads */
    public final List<NativeAd> e = new ArrayList<>();
    /** the next ad to hand out */
    public int f;
    /** listener */
    public Listener g_3;
    /** the loader */
    public q_2 h;
    /** auto-refresh disabled */
    public boolean i;
    /** isLoaded */
    public boolean j;

    public NativeAdsManager(Context context, String placementId) {
        this.b = context;
        this.c = placementId;
    }

    /** The manager's listener. */
    public interface Listener {
        void onAdsLoaded();

        default void onAdError(AdError error) {
        }
    }
}
