/*
 * Stand-in for a Glide decoding option (shortened name): b, DISABLE_ANIMATION; only still images
 * are decoded here, so setting it changes nothing.
 */
package com.bumptech.glide.c.d.e;

public final class o {
    /** DISABLE_ANIMATION */
    public static final o b = new o();

    private o() {
    }
}
