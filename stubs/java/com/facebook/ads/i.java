/*
 * Stand-in for Audience Network's AdError (ads are not rebuilt); the app reads no code or message.
 */
package com.facebook.ads;

public class i {
    /** INTERNAL_ERROR */
    public static final i e = new i(2001, "Internal error");
    /** the error every load here ends in */
    public static final i NO_FILL = new i(1001, "No fill");

    public i(int code, String message) {
    }
}
