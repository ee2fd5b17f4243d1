/*
 * When a touch lifts (action 1, ACTION_UP), it moves the pager to page 2 if another page is
 * showing, otherwise it clicks the view. Returning true consumes every event.
 */
package com.albelio;

import android.view.MotionEvent;
import android.view.View;

final class TabSwipeTouchListener implements View.OnTouchListener {

	final TabPagerAdapter adapter;

	TabSwipeTouchListener(TabPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == 1) {
			if (adapter.activity.pager.mCurItem != 2) {
				adapter.activity.pager.setCurrentItem(2);
			} else {
				v.performClick();
			}
		}
		return true;
	}

}
