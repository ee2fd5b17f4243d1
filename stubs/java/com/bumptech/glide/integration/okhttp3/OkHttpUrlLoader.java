/*
 * Stand-in for Glide's OkHttpUrlLoader under its own name; its Factory is the shortened c.
 */
package com.bumptech.glide.integration.okhttp3;

import okhttp3.OkHttpClient;

public class OkHttpUrlLoader {

    public static class Factory extends c {

        public Factory() {
        }

        public Factory(OkHttpClient client) {
            super(client);
        }
    }
}
