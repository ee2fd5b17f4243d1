package com.albelio;

import android.view.View;

final class SearchCloseClickListener implements View.OnClickListener {

	final BaseActivity activity;

	SearchCloseClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Calls closeSearch() only when the search view's flag mIsSearchOpen is set. Otherwise the click does nothing.
		if (((BaseActivity) activity).searchView.mIsSearchOpen) {
			((BaseActivity) activity).searchView.closeSearch();
		}
	}

}
