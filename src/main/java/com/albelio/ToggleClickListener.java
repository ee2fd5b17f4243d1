package com.albelio;

import android.view.Gravity;
import android.view.View;

final class ToggleClickListener implements View.OnClickListener {

	final BaseActivity activity;

	ToggleClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Each click makes one of two drawerLayout calls, chosen by the result of isDrawerOpen.
		if (((BaseActivity) activity).drawerLayout.isDrawerOpen(Gravity.START)) {
			((BaseActivity) activity).drawerLayout.closeDrawers();
		} else {
			((BaseActivity) activity).drawerLayout.openDrawer(Gravity.START);
		}
	}

}
