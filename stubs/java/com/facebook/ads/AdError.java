/*
 * Stand-in for Audience Network's AdError (ads are not rebuilt); the app reads no code or message.
 */
package com.facebook.ads;

public class AdError {
    public static final AdError INTERNAL_ERROR = new AdError(2001, "Internal error");
    /** the error every load here ends in */
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    public AdError(int code, String message) {
    }
}
