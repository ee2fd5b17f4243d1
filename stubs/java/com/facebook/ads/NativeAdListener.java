/*
 * Stand-in for Audience Network's NativeAdListener (ads are not rebuilt).
 */
package com.facebook.ads;

public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);
}
