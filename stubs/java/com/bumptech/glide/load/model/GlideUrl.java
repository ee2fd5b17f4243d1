/*
 * Stand-in for Glide's GlideUrl under its own name: the shortened c.c.ac.
 */
package com.bumptech.glide.load.model;

import com.bumptech.glide.c.c.ac;

public class GlideUrl extends ac {

    public GlideUrl(String url) {
        super(url);
    }
}
