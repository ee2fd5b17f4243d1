/*
 * Grows or shrinks cropView.cropRect evenly on both sides during a pinch, then constrains it with
 * fitCropRect and redraws.
 */
package com.albelio.wallpapermanager;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;

final class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
	final CropView outerView;
	final CropView cropView;

	CropScaleListener(final CropView outerView, final CropView cropView)
	{
		this.outerView = outerView;
		this.cropView = cropView;
	}

	@Override
	public final boolean onScale(ScaleGestureDetector detector)
	{
		final CropView cropView = this.cropView;
		// Each side moves by (factor - 1) times the size, so factor 1.1 on width 200 insets by -20
		// and widens the rect to 240.
		float width = (detector.getScaleFactor() - 1f) * cropView.cropRect.width();
		float height = (detector.getScaleFactor() - 1f) * cropView.cropRect.height();

		// The rect from before this step is passed to fitCropRect with the changed one.
		RectF oldCrop = new RectF(cropView.cropRect);
		cropView.cropRect.inset(-width, -height);
		CropView.fitCropRect(cropView, cropView.freeMode, oldCrop);
		cropView.invalidate();

		return true;
	}
}
