/*
 * Turns taps and drags on a CropView into edits of cropView.cropRect. The touched edges are
 * recorded on down, and each later scroll moves or resizes the rect and redraws.
 */
package com.albelio.wallpapermanager;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

final class CropGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final CropView outerView;
	final CropView cropView;

	CropGestureListener(final CropView outerView, final CropView cropView)
	{
		this.outerView = outerView;
		this.cropView = cropView;
	}

	@Override
	public final boolean onDown(final MotionEvent e)
	{
		// Touch coordinates are made relative to the image by removing the padding offset and the
		// imageBounds origin, which matches cropRect's units.
		cropView.dragEdges = CropView.getTouchedEdges(cropView, e.getX() - cropView.paddingOffset.x - cropView.imageBounds.left, e.getY() - cropView.paddingOffset.y - cropView.imageBounds.top);
		return true;
	}

	@Override
	public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY)
	{
		if (cropView.dragEdges != 0)
		{
			// Edge code 0x10 moves the whole rect; any other non-zero code resizes it.
			if (cropView.dragEdges == 0x10)
			{
				RectF oldCrop = new RectF(cropView.cropRect);
				cropView.cropRect.offset(-distanceX, -distanceY);
				CropView.fitCropRect(cropView, false, oldCrop);
			}
			else if (cropView.freeMode == true)
			{
				CropView.resizeFree(cropView, -distanceX, -distanceY);
			}
			else
			{
				CropView.resizeKeepingRatio(cropView, -distanceX, -distanceY);
			}
			cropView.invalidate();
		}

		return true;
	}
}
