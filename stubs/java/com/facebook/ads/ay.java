/*
 * Stand-in for Audience Network's NativeAdsManager.Listener (ads are not rebuilt).
 */
package com.facebook.ads;

public interface ay {
    /** onAdsLoaded */
    void a();

    /** onAdError */
    default void a(i error) {
    }
}
