/*
 * Stand-in for Glide's RequestOptions (shortened name): placeholder, centerCrop, cache-only and
 * option values; each call changes these options and returns them.
 */
package com.bumptech.glide.f;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.c.d.e.o;

import java.util.HashMap;
import java.util.Map;

public class h {
    public Drawable placeholder;
    public boolean centerCrop;
    public boolean onlyCache;
    public final Map<o, Object> values = new HashMap<>();

    public h() {
    }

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

    /** set(Option, value) */
    public h a(o option, Object value) {
        values.put(option, value);
        return this;
    }
}
