/*
 * Stand-in for Glide's RequestListener (shortened name): hears a load's result or failure on the
 * main thread; true means the listener handled it and the view is left alone.
 */
package com.bumptech.glide.f;

import com.bumptech.glide.c.b.ar;

public interface g {
    /** onLoadFailed(GlideException, model, target, isFirstResource) */
    boolean a(ar error);

    /** onResourceReady(resource, model, target, dataSource, isFirstResource) */
    boolean a(Object resource);
}
