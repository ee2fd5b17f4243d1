package com.albelio;

import android.support.design.widget.cp;
import android.support.design.widget.cu;
import android.view.View;
import android.widget.Spinner;

import com.wallking.hd.wallpapers.R;

final class CustomTabPageChangeListener implements cp {

	final CustomTabExample activity;

	CustomTabPageChangeListener(CustomTabExample activity) {
		this.activity = activity;
	}

	@Override
	public final void a(cu tab) {}

	@Override
	public final void b(cu tab) {
		// When the tab's field e is 2, clicking its spinner1 programmatically opens the dropdown.
		if (tab.e == 2) {
			View spinner = tab.f.findViewById(R.id.spinner1);
			Spinner selectSpinner = (Spinner) spinner;
			selectSpinner.performClick();
		}
	}

}
