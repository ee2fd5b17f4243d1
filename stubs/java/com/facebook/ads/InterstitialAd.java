/*
 * Stand-in for Audience Network's InterstitialAd (ads are not rebuilt). The project inlines its
 * load, show and destroy over these fields; its controller never fills, so e stays false.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    /** the ad format the controller asks for */
    public static final String a = "interstitial";
    /** context */
    public final Context b;
    /** placement id */
    public final String c;
    /** the controller */
    public com.facebook.ads.internal.a_2 d;
    /** isAdLoaded */
    public boolean e;
    /** showing */
    public boolean f;
    /** listener */
    public AbstractAdListener g_3;

    public InterstitialAd(Context context, String placementId) {
        this.b = context;
        this.c = placementId;
    }
}
