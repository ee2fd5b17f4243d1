/*
 * Stand-in for Audience Network's NativeAd (ads are not rebuilt).
 */
package com.facebook.ads;

public class an extends NativeAdBase {
    /** a second NativeAd over the same ad data */
    public an(an other) {
        super(other.a);
    }
}
