/*
 * Carries an activity, an image file and a CropView so SetWallpaperTask can apply the cropped
 * wallpaper off the main thread, with flags fixed at 0.
 */
package com.albelio.wallpapermanager;

import android.app.Activity;

import java.io.File;

final class CropWallpaperAction implements WallpaperAction
{
	final Activity activity;
	final File file;
	final int mode;
	final CropView cropView;

	CropWallpaperAction(final Activity activity, final File file, final CropView cropView)
	{
		this.activity = activity;
		this.file = file;
		mode = 0;
		this.cropView = cropView;
	}

	@Override
	public final void run()
	{
		WallpaperSetter.applyCropWallpaper(activity, file, mode, cropView);
	}
}
