/*
 * Carries an activity, an image file and a DeviceView so SetWallpaperTask can apply the wallpaper
 * framed in the device preview off the main thread, with flags fixed at 0.
 */
package com.albelio.wallpapermanager;

import android.app.Activity;

import java.io.File;

final class DeviceWallpaperAction implements WallpaperAction
{
	final Activity activity;
	final File file;
	final int mode;
	final DeviceView deviceView;

	DeviceWallpaperAction(final Activity activity, final File file, final DeviceView deviceView)
	{
		this.activity = activity;
		this.file = file;
		mode = 0;
		this.deviceView = deviceView;
	}

	@Override
	public final void run()
	{
		WallpaperSetter.applyDeviceWallpaper(activity, file, mode, deviceView);
	}
}
