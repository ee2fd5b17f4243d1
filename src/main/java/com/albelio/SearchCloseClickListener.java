package com.albelio;

import android.view.View;

final class SearchCloseClickListener implements View.OnClickListener {

	final BaseActivity activity;

	SearchCloseClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Calls c() only when the search view's flag a is set. Otherwise the click does nothing.
		if (((BaseActivity) activity).searchView.a) {
			((BaseActivity) activity).searchView.c();
		}
	}

}
