/*
 * Sets the device wallpaper from an image file, either cropped in a CropView or framed in a
 * DeviceView. The public entry points wrap that choice in a WallpaperAction that SetWallpaperTask
 * runs. In the background, applyWallpaper decodes the file subsampled to about the screen height,
 * applies the rotation from ExifUtils, and scales the result down. A BitmapRenderer then produces
 * the final bitmap, which goes to WallpaperManager as a JPEG stream.
 */
package com.albelio.wallpapermanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class WallpaperSetter
{
	/**
	 * Paint used to draw bitmaps.
	 */
	static final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);

	@SuppressLint("StaticFieldLeak")
	private static void runWallpaperTask(final Activity activity, final WallpaperAction action)
	{
		SetWallpaperTask setWallpaperTask = new SetWallpaperTask(action, activity);
		// The task passes no arguments; all input travels in the action.
		setWallpaperTask.executeWithProgress(activity, "Processing...", new Void[0]);
	}

	public static void setWallpaperFromCrop(final Activity activity, final File file, CropView cropView)
	{
		runWallpaperTask(activity, new CropWallpaperAction(activity, file, cropView));
	}

	public static void setWallpaperFromDevice(final Activity activity, final File file, DeviceView deviceView)
	{
		runWallpaperTask(activity, new DeviceWallpaperAction(activity, file, deviceView));
	}

	static void applyCropWallpaper(final Context context, final File file, final int flags, final CropView cropView)
	{
		try
		{
			// IOException is rethrown unchecked because WallpaperAction.run declares no checked
			// exceptions.
			applyWallpaper(context, file, flags, new CropBitmapRenderer(cropView));
		}
		catch (IOException e)
		{
			ThrowableExtension.printStackTrace(e);
			throw new RuntimeException(e);
		}
	}

	static void applyDeviceWallpaper(final Context context, final File file, final int flags, final DeviceView deviceView)
	{
		try
		{
			applyWallpaper(context, file, flags, new DeviceBitmapRenderer(deviceView));
		}
		catch (IOException e)
		{
			ThrowableExtension.printStackTrace(e);
			throw new RuntimeException(e);
		}
	}

	private static void applyWallpaper(final Context context, final File file, final int flags, final BitmapRenderer renderer) throws IOException
	{

		ScreenUtils.getInstance();
		Point bitmapSize = ScreenUtils.getScreenSize(context);

		final Bitmap.Config config = Bitmap.Config.ARGB_8888;
		// The wallpaper is scaled to the screen height.
		int height = bitmapSize.y;

		Point mDecodeDimensions = new Point();
		BitmapFactory.Options options = new BitmapFactory.Options();

		// This first decode reads only the image size, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);

		// swap the width and heights, since image is rotated
		int rotation = ExifUtils.getRotation(file);
		// For a quarter turn the stored width and height are swapped, so the size matches the
		// image after rotation.
		if (rotation == 90 || rotation == 270)
		{
			mDecodeDimensions.x = options.outHeight;
			mDecodeDimensions.y = options.outWidth;
		}
		else
		{
			mDecodeDimensions.x = options.outWidth;
			mDecodeDimensions.y = options.outHeight;
		}

		// Double the sample size while the halved height still covers the screen height.
		int sampleSize = 1;

		// Example: an image 4000 high on a 1920-high screen halves to 2000, which still covers
		// 1920, so sampleSize becomes 2; 1000 then falls short and the loop stops, decoding about
		// 2000 high.
		while (true)
		{
			// At 1024 the loop gives up and decodes at full size.
			if (sampleSize >= 1024)
			{
				sampleSize = 1;
				break;
			}
			mDecodeDimensions.x /= 2;
			if (height != -1 && mDecodeDimensions.y / 2 < height)
			{
				break;
			}
			mDecodeDimensions.y /= 2;
			sampleSize *= 2;
		}

		// Decode the second time with an appropriate inSampleSize.
		final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		if (config != null)
		{
			bitmapOptions.inPreferredConfig = config;
		}

		if (sampleSize != -1)
		{
			bitmapOptions.inSampleSize = sampleSize;
		}

		final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), bitmapOptions);
		final float rotationAngle = ExifUtils.getRotation(file);

		// applyRotation returns the same bitmap when no rotation is needed; otherwise the
		// unrotated decode is recycled.
		final Bitmap bitmap2 = applyRotation(bitmap, rotationAngle);

		Bitmap mBitmap;
		if (bitmap == bitmap2)
		{
			mBitmap = bitmap;
		}
		else
		{
			mBitmap = bitmap2;
			bitmap.recycle();
		}
		Bitmap bitmapBounded = null;

		if (mBitmap != null)
		{
			int originalWidth = mBitmap.getWidth();
			int originalHeight = mBitmap.getHeight();

			Point dimensions;
			if (height == -1)
			{
				dimensions = new Point(originalWidth, originalHeight);
			}
			else
			{
				// The width keeps the aspect ratio at screen height, so 1500x2000 at height 1920
				// gives 1440.
				int scaledWidth = Math.round((float) originalWidth / (float) originalHeight * height);
				dimensions = new Point(scaledWidth, height);
			}

			// Only larger bitmaps are scaled down; smaller ones keep their size and are left to
			// the renderer.
			if (mBitmap.getWidth() > dimensions.x || mBitmap.getHeight() > dimensions.y)
			{
				int destWidth = dimensions.x;
				int destHeight = dimensions.y;

				if (!mBitmap.isMutable() && mBitmap.getWidth() == destWidth && mBitmap.getHeight() == destHeight)
				{
					bitmapBounded = mBitmap;
				}
				else
				{
					bitmapBounded = Bitmap.createScaledBitmap(mBitmap, destWidth, destHeight, true);
				}

				// The source is recycled only when a new scaled bitmap has replaced it.
				if (bitmapBounded == mBitmap)
				{
					bitmapBounded = mBitmap;
				}
				else
				{
					mBitmap.recycle();
				}
			}
			else
			{
				bitmapBounded = mBitmap;
			}
		}

		WallpaperManager mWallpaperManager = WallpaperManager.getInstance(context);

		// The renderer receives the screen size and the bounded bitmap together with its pixel
		// size.
		Bitmap cropBitmap = renderer.render(bitmapSize, bitmapBounded, bitmapBounded.getWidth(), bitmapBounded.getHeight());

		ByteArrayOutputStream arrayOut = new ByteArrayOutputStream();
		// The result is encoded as JPEG at quality 100 in memory and handed to
		// WallpaperManager.setStream.
		cropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, arrayOut);

		byte[] buffer = arrayOut.toByteArray();

		InputStream in = new ByteArrayInputStream(buffer);

		mWallpaperManager.setStream(in);

		in.close();
		arrayOut.close();

		int minWidth = mWallpaperManager.getDesiredMinimumWidth();
		int minHeight = mWallpaperManager.getDesiredMinimumHeight();

		// Desired dimensions are suggested only when they differ from the rendered bitmap's size.
		if (cropBitmap.getWidth() != minWidth || cropBitmap.getHeight() != minHeight)
			mWallpaperManager.suggestDesiredDimensions(cropBitmap.getWidth(), cropBitmap.getHeight());

		// cropBitmap is recycled here only when the renderer returned a new bitmap.
		if (bitmapBounded != cropBitmap)
		{
			cropBitmap.recycle();
		}

		bitmapBounded.recycle();

		if (flags >= 0)
		{
			bitmapBounded.recycle();
		}
	}

	private static Bitmap applyRotation(Bitmap bitmap, float degrees)
	{
		// Angles that are multiples of 360, including 0, return the input unchanged; any other
		// angle builds a filtered, rotated copy, so 90 degrees swaps width and height.
		if (degrees % 360 != 0)
		{
			Matrix m = new Matrix();
			m.setRotate(degrees);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
		}

		return bitmap;
	}
}
