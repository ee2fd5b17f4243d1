/*
 * Stand-in for Audience Network's AbstractAdListener (ads are not rebuilt): callbacks that do nothing.
 */
package com.facebook.ads;

public class AbstractAdListener {
    public void onAdLoaded(Ad ad) {
    }

    public void onError(Ad ad, AdError error) {
    }
}
