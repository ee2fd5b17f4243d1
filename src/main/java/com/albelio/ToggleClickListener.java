package com.albelio;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {

	final BaseActivity activity;

	ToggleClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Each click makes one of two menuLayout calls, chosen by the result of d().
		if (((BaseActivity) activity).menuLayout.d()) {
			((BaseActivity) activity).menuLayout.b();
		} else {
			((BaseActivity) activity).menuLayout.a();
		}
	}

}
