/*
 * Stand-in for Audience Network's ad size (ads are not rebuilt).
 */
package com.facebook.ads.internal.r;

public enum h {
    INTERSTITIAL
}
