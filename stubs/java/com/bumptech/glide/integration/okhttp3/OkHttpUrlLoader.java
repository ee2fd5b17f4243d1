/*
 * Stand-in for Glide's OkHttpUrlLoader; its Factory carries the OkHttpClient that URL loads go
 * through (and so through that client's interceptors).
 */
package com.bumptech.glide.integration.okhttp3;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpUrlLoader {

    public static class Factory {
        private final OkHttpClient client;

        public Factory() {
            this(new OkHttpClient());
        }

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        /** The answer's body for a URL; a status of 300 or more fails. */
        public ResponseBody fetch(GlideUrl url) throws IOException {
            Response response = client.newCall(new Request.Builder().url(url.url).build()).execute();
            if (response.code() >= 300) {
                response.body.source().close();
                throw new IOException("HTTP " + response.code() + " for " + url.url);
            }
            return response.body;
        }
    }
}
