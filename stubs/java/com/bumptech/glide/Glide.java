/*
 * Stand-in for Glide's Glide under its own name: the shortened c_2, with with(Activity).
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide extends c_2 {

    private Glide(Context app) {
        super(app);
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(a((Context) activity));
    }
}
