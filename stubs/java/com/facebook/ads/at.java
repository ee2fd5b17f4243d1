/*
 * Stand-in for Audience Network's NativeAdListener (ads are not rebuilt).
 */
package com.facebook.ads;

public interface at {
    /** onAdLoaded */
    void a(b_2 ad);

    /** onError */
    void a(b_2 ad, i error);
}
