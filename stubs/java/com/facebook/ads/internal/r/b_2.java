/*
 * Stand-in for Audience Network's ad placement type (ads are not rebuilt).
 */
package com.facebook.ads.internal.r;

public enum b_2 {
    INTERSTITIAL
}
