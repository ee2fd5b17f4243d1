/*
 * Stand-in for Audience Network's internal error (ads are not rebuilt): an error type and a message.
 */
package com.facebook.ads.internal.r;

public class d {
    final a_2 type;
    final String message;

    public d(a_2 type, String message) {
        this.type = type;
        this.message = message;
    }

    @Override
    public String toString() {
        return type + " (" + type.B + "): " + message;
    }
}
