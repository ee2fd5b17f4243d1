/*
 * Stand-in for Audience Network's AdErrorType (ads are not rebuilt): code B and message C.
 */
package com.facebook.ads.internal.r;

public enum a_2 {
    NO_ADAPTER_ON_LOAD(1002, "No adapter for this load"),
    LOAD_CALLED_WHILE_SHOWING_AD(2003, "Load called while an ad is showing"),
    INTERSTITIAL_CONTROLLER_IS_NULL(2004, "Interstitial controller is null");

    public final int B;
    public final String C;

    a_2(int code, String message) {
        this.B = code;
        this.C = message;
    }
}
