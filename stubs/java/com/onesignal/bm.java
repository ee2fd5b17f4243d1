/*
 * Stand-in for OneSignal's entry point (the push service is not rebuilt): startInit and init
 * are accepted; nothing registers with a server.
 */
package com.onesignal;

import android.content.Context;

public class bm {

    /** Builder returned by startInit. */
    public static class Builder {
    }

    /** startInit(context) */
    public static Builder b(Context context) {
        return new Builder();
    }

    /** Builder.init() */
    public static void a(Builder builder) {
    }
}
