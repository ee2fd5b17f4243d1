/*
 * Stand-in for Glide's GlideUrl (shortened name): the URL a loader fetches.
 */
package com.bumptech.glide.c.c;

public class ac {
    public final String url;

    public ac(String url) {
        this.url = url;
    }
}
