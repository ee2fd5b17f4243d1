/*
 * Stand-in for Picasso's Picasso (shortened name): loads run on the Glide stand-in's loader.
 */
package com.f.b;

import android.content.Context;

public class aj {
    final Context context;

    aj(Context context) {
        this.context = context;
    }

    /** with(Context) */
    public static aj a(Context context) {
        return new aj(context);
    }
}
