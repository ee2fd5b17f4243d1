/*
 * Stand-in for a Glide decoding option (shortened name): b, set to true, turns animation off,
 * so a cross-fade asked for on the request is skipped.
 */
package com.bumptech.glide.c.d.e;

public final class o {
    /** DISABLE_ANIMATION */
    public static final o b = new o();

    private o() {
    }
}
