/*
 * Stand-in for Audience Network's AdIconView (ads are not rebuilt): a plain image view.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdIconView extends ImageView {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** binds the ad's icon; an unfilled ad has none */
    public void a(NativeAd ad, boolean unused) {
        setImageDrawable(null);
    }
}
