/*
 * Stand-in for Glide's RequestManager under its own name: the shortened q, plus the file loads.
 */
package com.bumptech.glide;

public class RequestManager extends q {

    RequestManager(c_2 glide) {
        super(glide);
    }

    /** asFile() */
    public RequestBuilder f() {
        return new RequestBuilder(glide);
    }

    /** downloadOnly(): the same file load, fetched into the disk cache. */
    public RequestBuilder e() {
        return f();
    }
}
