package com.albelio;

import android.view.View;

/**
 * Ties searchOverlay to the search view: onSearchViewShown() shows it, onSearchViewClosed() removes it from layout.
 */
final class SearchViewVisibilityListener implements com.miguelcatalan.materialsearchview.SearchViewListener {

	final BaseActivity activity;

	SearchViewVisibilityListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSearchViewShown() {
		((BaseActivity) activity).searchOverlay.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onSearchViewClosed() {
		((BaseActivity) activity).searchOverlay.setVisibility(View.GONE);
	}

}
