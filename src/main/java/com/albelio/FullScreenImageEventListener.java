/*
 * Once the full-screen image is ready, it sets scale 1, centred on the left edge and halfway down
 * the source image. After 100 ms it posts a slow pan toward the right edge. All other image events
 * are ignored.
 */
package com.albelio;

import android.graphics.PointF;
import android.os.Handler;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.albelio.utility.CommonUtils;

final class FullScreenImageEventListener implements SubsamplingScaleImageView.OnImageEventListener {

	final FullScreenImageActivity activity;

	FullScreenImageEventListener(FullScreenImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReady() {
		// Both return values are discarded; the scale and centre set below do not use them.
		CommonUtils.getScreenWidth(activity);
		activity.imageView.getWidth();
		activity.imageView.mImageView.setScaleAndCenter((float) 1, new PointF(0.0F, activity.imageView.mImageView.getSHeight() / 2));
		new Handler().postDelayed(new ImageCenterRunnable(this), 100L);
	}

	@Override
	public final void onImageLoaded() {}

	@Override
	public final void onPreviewLoadError(Exception e) {}

	@Override
	public final void onImageLoadError(Exception e) {}

	@Override
	public final void onTileLoadError(Exception e) {}

	@Override
	public final void onPreviewReleased() {}

}
