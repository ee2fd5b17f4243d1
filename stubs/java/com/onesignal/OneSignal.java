/*
 * Stand-in for OneSignal's entry point (the push service is not rebuilt): startInit and init
 * are accepted; nothing registers with a server.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    /** Builder returned by startInit. */
    public static class Builder {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** what Builder.init() calls */
    public static void init(Builder builder) {
    }
}
