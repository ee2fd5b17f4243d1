package com.albelio.wallpapermanager;

import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Pinch-zooms the wrapped image through DeviceView's matrix when the view is zoomable, keeping the
 * scale between minScale and maxScale.
 */
final class DeviceScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
	final DeviceView outerView;
	final DeviceView deviceView;

	DeviceScaleListener(final DeviceView outerView, final DeviceView deviceView)
	{
		this.outerView = outerView;
		this.deviceView = deviceView;
	}

	@Override
	public final boolean onScale(final ScaleGestureDetector detector)
	{
		final DeviceView deviceView = this.deviceView;
		final ImageView imageView = deviceView.getImageView();
		if (!deviceView.zoomable || imageView == null || deviceView.matrix == null)
		{
			return false;
		}

		// The factor is limited so the resulting scale stays within the bounds the matrix was
		// built with.
		final float current = DeviceView.getCurrentScale(deviceView);
		float factor = detector.getScaleFactor();
		factor = Math.max(deviceView.minScale / current, Math.min(deviceView.maxScale / current, factor));

		// The focus is in DeviceView coordinates and the matrix is relative to the ImageView
		// content, so the padding is taken off.
		deviceView.matrix.postScale(factor, factor, detector.getFocusX() - imageView.getPaddingLeft(), detector.getFocusY() - imageView.getPaddingTop());
		imageView.setImageMatrix(deviceView.matrix);
		return true;
	}
}
