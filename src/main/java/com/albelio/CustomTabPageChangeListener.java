/*
 * Reacts only when a tab is reselected. Selecting a tab does nothing; reselecting the tab at
 * position 2 opens the spinner inside that tab's custom view.
 */
package com.albelio;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Spinner;

import com.wallking.hd.wallpapers.R;

final class CustomTabPageChangeListener implements TabLayout.OnTabSelectedListener {

	final CustomTabExample activity;

	CustomTabPageChangeListener(CustomTabExample activity) {
		this.activity = activity;
	}

	@Override
	public final void onTabSelected(TabLayout.Tab tab) {}

	@Override
	public final void onTabReselected(TabLayout.Tab tab) {
		// When the tab's field mPosition is 2, clicking its spinner1 programmatically opens the dropdown.
		if (tab.mPosition == 2) {
			// Requires that tab's custom view to contain spinner1.
			View spinner = tab.mCustomView.findViewById(R.id.spinner1);
			Spinner selectSpinner = (Spinner) spinner;
			selectSpinner.performClick();
		}
	}

}
