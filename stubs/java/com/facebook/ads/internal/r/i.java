/*
 * Stand-in for Audience Network's native ad template type (ads are not rebuilt).
 */
package com.facebook.ads.internal.r;

public enum i {
    NATIVE_UNKNOWN
}
