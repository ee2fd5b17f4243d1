/*
 * Redraws the decoded bitmap as it appears inside a DeviceView's on-screen device frame, at full
 * screen resolution.
 */
package com.albelio.wallpapermanager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.widget.ImageView;

final class DeviceBitmapRenderer implements BitmapRenderer
{
	final DeviceView deviceView;

	DeviceBitmapRenderer(final DeviceView deviceView)
	{
		this.deviceView = deviceView;
	}

	@Override
	public final Bitmap render(final Point outputSize, final Bitmap bitmap, final float bitmapWidth, final float bitmapHeight)
	{
		Bitmap target = Bitmap.createBitmap(outputSize.x, outputSize.y, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(target);

		float leftPadding = 0;
		float topPadding = 0;

		final DeviceView deviceView = this.deviceView;
		final ImageView imageView = deviceView.getImageView();
		if (imageView != null)
		{
			topPadding = imageView.getPaddingTop();
			leftPadding = imageView.getPaddingLeft();
		}

		ScreenUtils.getInstance();
		// finalScale maps the frame up to the screen, so a 1920-high screen over a 480-high frame
		// gives 4.
		float finalScale = ScreenUtils.getScreenSize(deviceView.getContext()).y / deviceView.imageBounds.height();
		// initialScale converts decoded bitmap pixels into the drawable's intrinsic pixels, which
		// deviceView.matrix was built for.
		float initialScale = imageView.getDrawable().getIntrinsicHeight() / bitmapHeight;

		Matrix matrix = new Matrix(deviceView.matrix);
		matrix.postTranslate(leftPadding + -deviceView.imageBounds.left, topPadding + -deviceView.imageBounds.top);
		matrix.postScale(finalScale, finalScale);
		// preScale applies first to each point, so the bitmap is converted, placed by the view
		// matrix, shifted to the frame origin and then enlarged.
		matrix.preScale(initialScale, initialScale);
		canvas.drawBitmap(bitmap, matrix, WallpaperSetter.bitmapPaint);
		return target;
	}
}
