/*
 * Stand-in for Audience Network's AbstractAdListener (ads are not rebuilt): callbacks that do nothing.
 */
package com.facebook.ads;

public class a_2 {
    /** onAdLoaded */
    public void a(b_2 ad) {
    }

    /** onError */
    public void a(b_2 ad, i error) {
    }
}
