/*
 * Pans the image inside a DeviceView. Each scroll shifts deviceView.matrix, pulls it back
 * according to the scale type, and pushes it to the wrapped ImageView. CENTER_CROP keeps the image
 * covering the visible bounds, CENTER_INSIDE keeps it within them, and MATRIX only stops it from
 * leaving them completely.
 */
package com.albelio.wallpapermanager;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

final class DeviceGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final DeviceView outerView;
	final DeviceView deviceView;

	DeviceGestureListener(final DeviceView outerView, final DeviceView deviceView)
	{
		this.outerView = outerView;
		this.deviceView = deviceView;
	}

	@Override
	public final boolean onDown(final MotionEvent e)
	{
		// Returning true on down lets DeviceView.onTouchEvent claim the gesture, so the later
		// scroll events arrive.
		return true;
	}

	@Override
	public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY)
	{
		final DeviceView deviceView = this.deviceView;
		final ImageView imageView = deviceView.getImageView();
		if (imageView == null)
		{
			// No scroll is handled once the wrapped image view is gone.
			return false;
		}

		// Scroll distances are old position minus new, hence the negation; clamping happens after
		// the move.
		deviceView.matrix.postTranslate(-distanceX, -distanceY);
		Drawable drawable = imageView.getDrawable();

		if (drawable != null)
		{
			// Mapping the drawable's intrinsic rect through the matrix gives the image's current
			// position in content coordinates.
			RectF bounds = new RectF();
			bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			deviceView.matrix.mapRect(bounds);

			RectF visibleBounds = new RectF(deviceView.visibleBounds);
			// Removing the padding puts visibleBounds in the same content coordinates as bounds.
			visibleBounds.offset(-imageView.getPaddingLeft(), -imageView.getPaddingTop());

			if (deviceView.scaleType == ScaleType.CENTER_CROP)
			{
				// An image edge that lies inside the visible area is pushed back out; for example,
				// left 10 against a visible left of 0 shifts the image by -10.
				if (bounds.left > visibleBounds.left)
				{
					deviceView.matrix.postTranslate(visibleBounds.left - bounds.left, 0);
				}

				if (bounds.top > visibleBounds.top)
				{
					deviceView.matrix.postTranslate(0, visibleBounds.top - bounds.top);
				}

				if (bounds.right < visibleBounds.right)
				{
					deviceView.matrix.postTranslate(visibleBounds.right - bounds.right, 0);
				}

				if (bounds.bottom < visibleBounds.bottom)
				{
					deviceView.matrix.postTranslate(0, visibleBounds.bottom - bounds.bottom);
				}
			}
			else if (deviceView.scaleType == ScaleType.CENTER_INSIDE)
			{
				if (bounds.left < visibleBounds.left)
				{
					deviceView.matrix.postTranslate(visibleBounds.left - bounds.left, 0);
				}

				if (bounds.top < visibleBounds.top)
				{
					deviceView.matrix.postTranslate(0, visibleBounds.top - bounds.top);
				}

				if (bounds.right > visibleBounds.right)
				{
					deviceView.matrix.postTranslate(visibleBounds.right - bounds.right, 0);
				}

				if (bounds.bottom > visibleBounds.bottom)
				{
					deviceView.matrix.postTranslate(0, visibleBounds.bottom - bounds.bottom);
				}
			}
			else if (deviceView.scaleType == ScaleType.MATRIX)
			{
				// Edges are compared crosswise here, so the image may hang partly outside but is
				// pulled back whenever it would leave entirely.
				if (bounds.right < visibleBounds.left)
				{
					deviceView.matrix.postTranslate(visibleBounds.left - bounds.right, 0);
				}

				if (bounds.bottom < visibleBounds.top)
				{
					deviceView.matrix.postTranslate(0, visibleBounds.top - bounds.bottom);
				}

				if (bounds.left > visibleBounds.right)
				{
					deviceView.matrix.postTranslate(visibleBounds.right - bounds.left, 0);
				}

				if (bounds.top > visibleBounds.bottom)
				{
					deviceView.matrix.postTranslate(0, visibleBounds.bottom - bounds.top);
				}
			}
		}

		imageView.setImageMatrix(deviceView.matrix);

		return true;
	}
}
