/*
 * Stand-in for Picasso's Picasso: loads run on the Glide stand-in's loader.
 */
package com.squareup.picasso;

import android.content.Context;

public class Picasso {
    final Context context;

    Picasso(Context context) {
        this.context = context;
    }

    public static Picasso with(Context context) {
        return new Picasso(context);
    }
}
