/*
 * Stand-in for Glide's GlideException (shortened name): why a load failed.
 */
package com.bumptech.glide.c.b;

public class ar extends Exception {

    public ar(String message, Throwable cause) {
        super(message, cause);
    }
}
