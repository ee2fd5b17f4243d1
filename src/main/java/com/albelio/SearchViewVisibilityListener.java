package com.albelio;

import android.view.View;

/**
 * Ties searchOverlay to the search view: a() shows it, b() removes it from layout.
 */
final class SearchViewVisibilityListener implements com.miguelcatalan.materialsearchview.k {

	final BaseActivity activity;

	SearchViewVisibilityListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		((BaseActivity) activity).searchOverlay.setVisibility(View.VISIBLE);
	}

	@Override
	public final void b() {
		((BaseActivity) activity).searchOverlay.setVisibility(View.GONE);
	}

}
