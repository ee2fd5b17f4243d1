/*
 * Stand-in for BigImageView: shows a thumbnail, fetches the full image with the viewer's loader
 * (progress on the indicator), then shows it in its SubsamplingScaleImageView.
 */
package com.github.piasy.biv.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.b.b_2;

import java.io.File;

public class BigImageView extends FrameLayout {
    /** mImageLoader */
    public final com.github.piasy.biv.b.a.a_2 b;
    /** getSSIV() */
    public final SubsamplingScaleImageView c_3;
    private final ImageView thumbnail;
    private com.github.piasy.biv.a.a.a_2 indicator;
    private View indicatorView;
    private b_2 callback;

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = com.github.piasy.biv.a_2.a.loader;
        thumbnail = new ImageView(context);
        thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbnail, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        c_3 = new SubsamplingScaleImageView(context);
        addView(c_3, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setProgressIndicator(com.github.piasy.biv.a.a.a_2 indicator) {
        this.indicator = indicator;
    }

    public void setImageLoaderCallback(b_2 callback) {
        this.callback = callback;
    }

    /** The app saves no image through the view, so the callback is not kept. */
    public void setImageSaveCallback(d callback) {
    }

    /** showImage(thumbnail, uri) */
    public void a(Uri thumb, Uri uri) {
        b.thumbnail(thumbnail, thumb);
        b.load(hashCode(), uri, new b_2() {
            @Override
            public void a() {
                indicatorView = indicator.getView(BigImageView.this);
                addView(indicatorView);
                // The app sets its callback after showImage, so it hears no start.
            }

            @Override
            public void a(int progress) {
                indicator.onProgress(progress);
                callback.a(progress);
            }

            @Override
            public void a(File file) {
                callback.a(file);
            }

            @Override
            public void a(Exception error) {
                callback.a(error);
            }

            @Override
            public void b() {
                removeView(indicatorView);
                callback.b();
            }

            @Override
            public void b(File file) {
                c_3.setImage(file, () -> thumbnail.setVisibility(GONE));
                callback.b(file);
            }
        });
    }
}
