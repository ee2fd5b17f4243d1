/*
 * Stand-in for Glide's RequestListener under its own name: the shortened f.g, whose failure
 * callback takes the GlideException name.
 */
package com.bumptech.glide.request;

import com.bumptech.glide.c.b.ar;
import com.bumptech.glide.f.g;
import com.bumptech.glide.load.engine.GlideException;

public interface RequestListener extends g {

    boolean a(GlideException error);

    @Override
    default boolean a(ar error) {
        return a((GlideException) error);
    }
}
