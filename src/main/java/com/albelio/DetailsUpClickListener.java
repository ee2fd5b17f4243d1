package com.albelio;

import android.view.View;

/**
 * The details toolbar's up arrow takes the same path as the back key.
 */
final class DetailsUpClickListener implements View.OnClickListener {

	final WallpaperDetailsActivity activity;

	DetailsUpClickListener(WallpaperDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}

}
