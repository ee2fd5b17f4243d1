/*
 * Stand-in for Glide's RequestListener: hears a load's result or failure on the main thread;
 * true means the listener handled it and the view is left alone. The real callbacks also take
 * the model, target, data source and first-resource flag, which the project's listeners do not
 * have, so they keep plain names here.
 */
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.GlideException;

public interface RequestListener {
    /** onLoadFailed(GlideException, model, target, isFirstResource) */
    boolean loadFailed(GlideException error);

    /** onResourceReady(resource, model, target, dataSource, isFirstResource) */
    boolean resourceReady(Object resource);
}
