/*
 * Stand-in for Glide's GlideUrl: the URL a loader fetches.
 */
package com.bumptech.glide.load.model;

public class GlideUrl {
    public final String url;

    public GlideUrl(String url) {
        this.url = url;
    }
}
