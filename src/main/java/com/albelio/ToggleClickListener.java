package com.albelio;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {

	final BaseActivity activity;

	ToggleClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Each click makes one of two drawerLayout calls, chosen by the result of d().
		if (((BaseActivity) activity).drawerLayout.d()) {
			((BaseActivity) activity).drawerLayout.b();
		} else {
			((BaseActivity) activity).drawerLayout.a();
		}
	}

}
