/*
 * Stand-in for Glide's GlideException under its own name: the shortened c.b.ar.
 */
package com.bumptech.glide.load.engine;

import com.bumptech.glide.c.b.ar;

public class GlideException extends ar {

    public GlideException(String message, Throwable cause) {
        super(message, cause);
    }
}
