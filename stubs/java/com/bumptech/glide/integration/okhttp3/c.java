/*
 * Stand-in for Glide's OkHttpUrlLoader.Factory (shortened name): URL loads go through its
 * OkHttpClient (and so through that client's interceptors).
 */
package com.bumptech.glide.integration.okhttp3;

import com.bumptech.glide.c.c.ac;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class c {
    private final OkHttpClient client;

    public c() {
        this(new OkHttpClient());
    }

    public c(OkHttpClient client) {
        this.client = client;
    }

    /** The answer's body for a URL; a status of 300 or more fails. */
    public ResponseBody a(ac url) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url.url).build()).execute();
        if (response.code() >= 300) {
            response.g.b().close();
            throw new IOException("HTTP " + response.code() + " for " + url.url);
        }
        return response.g;
    }
}
