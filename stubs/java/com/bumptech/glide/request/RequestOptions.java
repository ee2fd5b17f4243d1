/*
 * Stand-in for Glide's RequestOptions: placeholder, centerCrop and cache-only; each call changes
 * these options and returns them.
 */
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifOptions;

public class RequestOptions {
    public Drawable placeholder;
    public boolean centerCrop;
    public boolean onlyCache;

    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    /**
     * onlyRetrieveFromCache(true), its argument folded away: a URL not in the disk cache fails
     * instead of being fetched.
     */
    public RequestOptions onlyFromCache() {
        onlyCache = true;
        return this;
    }

    public RequestOptions placeholder(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    /** The one option set, GifOptions.DISABLE_ANIMATION, changes nothing here (see GifOptions). */
    public RequestOptions set(GifOptions option, Object value) {
        return this;
    }
}
