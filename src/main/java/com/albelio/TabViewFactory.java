/*
 * Builds the tab views for a SmartTabLayout. The tab at position 1 gets the spinner layout, and
 * every other tab gets a text label showing the adapter's page title for its position.
 */
package com.albelio;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.wallking.hd.wallpapers.R;

final class TabViewFactory implements SmartTabLayout.TabProvider {

	final CustomTabExample2 activity;

	TabViewFactory(CustomTabExample2 activity) {
		this.activity = activity;
	}

	@Override
	public final View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
		View view = null;
		if (position == 1) {
			view = activity.getLayoutInflater().inflate(R.layout.custom_tab_spinner, container, false);
			Spinner spinner = (Spinner) view.findViewById(R.id.spinner1);
			// The spinner is made non-clickable and is driven by SpinnerTouchListener, so a tap
			// from another page switches pages instead of opening the dropdown.
			spinner.setClickable(false);
			spinner.setOnTouchListener(new SpinnerTouchListener(this));
		} else {
			view = activity.getLayoutInflater().inflate(R.layout.custom_tab, container, false);
			TextView text = (TextView) view.findViewById(R.id.txtCustomTab);
			text.setText(adapter.getPageTitle(position));
		}
		return view;
	}

}
