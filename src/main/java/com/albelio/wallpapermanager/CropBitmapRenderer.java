/*
 * Cuts the region selected in a CropView out of the decoded bitmap and scales it so its height
 * equals the bitmap's height. The crop rect is mapped from view units to bitmap pixels, rounded,
 * and drawn onto a new black ARGB_8888 bitmap.
 */
package com.albelio.wallpapermanager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

final class CropBitmapRenderer implements BitmapRenderer
{
	final CropView cropView;

	CropBitmapRenderer(final CropView cropView)
	{
		this.cropView = cropView;
	}

	@Override
	public final Bitmap render(final Point outputSize, Bitmap bitmap, final float bitmapWidth, final float bitmapHeight)
	{
		final CropView cropView = this.cropView;
		float fullWidth = cropView.imageBounds.width();
		float fullHeight = cropView.imageBounds.height();

		// Dividing by the on-screen image size treats cropRect as measured from the image's
		// top-left corner, so left 100 in a 500-wide image becomes 0.2.
		RectF cropRect = new RectF(cropView.cropRect);
		cropRect.top /= fullHeight;
		cropRect.left /= fullWidth;
		cropRect.right /= fullWidth;
		cropRect.bottom /= fullHeight;

		// Those fractions then become bitmap pixels: 0.2 of a 1000-wide bitmap gives left 200.
		cropRect.top *= bitmapHeight;
		cropRect.left *= bitmapWidth;
		cropRect.right *= bitmapWidth;
		cropRect.bottom *= bitmapHeight;

		// A 400x800 crop on a 2000-high bitmap gives scale 2.5 and a 1000x2000 target.
		float cropScale = bitmapHeight / cropRect.height();

		int sourceLeft = Math.round(cropRect.left);
		int sourceTop = Math.round(cropRect.top);
		int sourceWidth = Math.round(cropRect.width());
		int sourceHeight = Math.round(cropRect.height());
		int targetWidth = Math.round(cropRect.width() * cropScale);
		int targetHeight = Math.round(cropRect.height() * cropScale);

		final Bitmap.Config config = Bitmap.Config.ARGB_8888;
		// An immutable input that the crop covers exactly at scale 1 is returned as is, without a
		// copy.
		if (!bitmap.isMutable() && sourceLeft == 0 && sourceTop == 0 && bitmap.getWidth() == sourceWidth && bitmap.getHeight() == sourceHeight && bitmap.getWidth() == targetWidth
		        && bitmap.getHeight() == targetHeight)
		{
			return bitmap;
		}

		Bitmap target = Bitmap.createBitmap(targetWidth, targetHeight, config);
		target.setDensity(bitmap.getDensity());
		target.eraseColor(Color.BLACK);

		Canvas canvas = new Canvas(target);
		canvas.drawBitmap(bitmap, new Rect(sourceLeft, sourceTop, sourceLeft + sourceWidth, sourceTop + sourceHeight), new Rect(0, 0, targetWidth + 0, targetHeight + 0), WallpaperSetter.bitmapPaint);
		return target;
	}
}
