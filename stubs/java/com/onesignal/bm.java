/*
 * Stand-in for OneSignal's entry point (the push service is not rebuilt): startInit and init
 * are accepted and remembered; nothing registers with a server.
 */
package com.onesignal;

import android.content.Context;

public class bm {
    static Context appContext;

    /** Builder returned by startInit. */
    public static class Builder {
        final Context context;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }
    }

    /** startInit(context) */
    public static Builder b(Context context) {
        return new Builder(context);
    }

    /** Builder.init() */
    public static void a(Builder builder) {
        appContext = builder.context;
    }
}
