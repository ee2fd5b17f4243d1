/*
 * Stand-in for Glide's Registry: holds the loader that fetches URLs.
 */
package com.bumptech.glide;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

public final class Registry {
    volatile OkHttpUrlLoader.Factory urlLoader = new OkHttpUrlLoader.Factory();

    /** replace(GlideUrl.class, InputStream.class, factory): the loader that fetches URLs. */
    public void replace(Class model, Class data, OkHttpUrlLoader.Factory factory) {
        urlLoader = factory;
    }
}
