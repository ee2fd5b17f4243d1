/*
 * Supplies a fixed five pages to the tab pager. Each page is a new MyFrag titled "Tab " plus its
 * zero-based index, so position 2 is titled Tab 2.
 */
package com.albelio;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class TabPagerAdapter extends FragmentPagerAdapter {

	final CustomTabExample activity;

	public TabPagerAdapter(CustomTabExample activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final Fragment getItem(int i) {
		return new CustomTabExample.MyFrag();
	}

	@Override
	public final int getCount() {
		return 5;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		return "Tab " + position;
	}

}
