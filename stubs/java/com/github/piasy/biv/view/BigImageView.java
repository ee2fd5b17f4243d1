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
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator;
import com.github.piasy.biv.loader.Callback;
import com.github.piasy.biv.loader.glide.GlideImageLoader;

import java.io.File;

public class BigImageView extends FrameLayout {
    public final GlideImageLoader mImageLoader;
    /** What getSSIV() returns */
    public final SubsamplingScaleImageView mImageView;
    private final ImageView thumbnail;
    private ProgressPieIndicator indicator;
    private View indicatorView;
    private Callback callback;

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageLoader = BigImageViewer.sInstance.mImageLoader;
        thumbnail = new ImageView(context);
        thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbnail, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mImageView = new SubsamplingScaleImageView(context);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setProgressIndicator(ProgressPieIndicator indicator) {
        this.indicator = indicator;
    }

    public void setImageLoaderCallback(Callback callback) {
        this.callback = callback;
    }

    /** The app saves no image through the view, so the callback is not kept. */
    public void setImageSaveCallback(ImageSaveCallback callback) {
    }

    public void showImage(Uri thumb, Uri uri) {
        mImageLoader.thumbnail(thumbnail, thumb);
        // Each callback below calls the indicator and the app's callback without a null check, so
        // both must be set before the first event arrives, unlike BigImageView, which skips a null
        // progress indicator or user callback.
        mImageLoader.loadImage(hashCode(), uri, new Callback() {
            @Override
            public void onStart() {
                indicatorView = indicator.getView(BigImageView.this);
                addView(indicatorView);
                // The app sets its callback after showImage, so it hears no start.
            }

            @Override
            public void onProgress(int progress) {
                indicator.onProgress(progress);
                callback.onProgress(progress);
            }

            @Override
            public void onCacheHit(File file) {
                callback.onCacheHit(file);
            }

            @Override
            public void onFail(Exception error) {
                callback.onFail(error);
            }

            @Override
            public void onFinish() {
                removeView(indicatorView);
                callback.onFinish();
            }

            @Override
            public void onSuccess(File file) {
                mImageView.setImage(file, () -> thumbnail.setVisibility(GONE));
                callback.onSuccess(file);
            }
        });
    }
}
