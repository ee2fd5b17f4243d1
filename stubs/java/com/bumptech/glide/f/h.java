/*
 * Stand-in for Glide's RequestOptions (shortened name): placeholder, centerCrop and cache-only;
 * each call changes these options and returns them.
 */
package com.bumptech.glide.f;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.c.d.e.o;

public class h {
    public Drawable placeholder;
    public boolean centerCrop;
    public boolean onlyCache;

    /** centerCrop() */
    public h f() {
        centerCrop = true;
        return this;
    }

    /** onlyRetrieveFromCache(true): a URL not in the disk cache fails instead of being fetched. */
    public h c() {
        onlyCache = true;
        return this;
    }

    /** placeholder(Drawable) */
    public h a(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    /** set(Option, value): the one option set, o.b, changes nothing here (see o) */
    public h a(o option, Object value) {
        return this;
    }
}
