/*
 * Stand-in for Audience Network's AdChoicesView (ads are not rebuilt): a plain, empty view.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {

    public AdChoicesView(Context context, NativeAdBase ad) {
        super(context);
    }
}
