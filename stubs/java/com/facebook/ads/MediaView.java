/*
 * Stand-in for Audience Network's MediaView (ads are not rebuilt): a plain view group.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setNativeAd: an unfilled ad has no media to show */
    public void setNativeAd(NativeAd ad) {
        removeAllViews();
    }
}
