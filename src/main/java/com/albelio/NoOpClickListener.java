/*
 * Click listener with an empty onClick; it only holds the activity it was created with.
 */
package com.albelio;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

	final BaseActivity activity;

	NoOpClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	//No operations
	@Override
	public final void onClick(View view) {}

}
