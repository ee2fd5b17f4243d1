/*
 * Stand-in for Glide's RequestBuilder under its own name: the shortened n, as a file load.
 */
package com.bumptech.glide;

import com.bumptech.glide.f.h;

public class RequestBuilder extends n {

    RequestBuilder(c_2 glide) {
        super(glide, null);
    }

    public RequestBuilder load(String url) {
        model = url;
        return this;
    }

    public RequestBuilder apply(h options) {
        a(options);
        return this;
    }
}
