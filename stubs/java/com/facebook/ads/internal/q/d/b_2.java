/*
 * Stand-in for Audience Network's internal error sub-codes (ads are not rebuilt).
 */
package com.facebook.ads.internal.q.d;

public class b_2 {
    /** load while showing */
    public static final int f = 1;
    /** show without a controller */
    public static final int g = 2;
}
