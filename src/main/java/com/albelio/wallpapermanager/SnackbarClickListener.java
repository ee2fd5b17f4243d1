package com.albelio.wallpapermanager;

import android.content.Intent;
import android.view.View;

/**
 * The "CHECK" action after a wallpaper is set: shows the home screen with the new wallpaper.
 */
final class SnackbarClickListener implements View.OnClickListener
{
	final SetWallpaperTask task;

	SnackbarClickListener(final SetWallpaperTask task)
	{
		this.task = task;
	}

	@Override
	public final void onClick(final View view)
	{
		final Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		task.activity.startActivity(home);
	}
}
