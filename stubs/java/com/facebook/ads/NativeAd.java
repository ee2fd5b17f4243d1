/*
 * Stand-in for Audience Network's NativeAd (ads are not rebuilt).
 */
package com.facebook.ads;

public class NativeAd extends NativeAdBase {
    /** a second NativeAd over the same ad data */
    public NativeAd(NativeAd other) {
        super(other.a);
    }
}
