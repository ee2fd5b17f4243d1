/*
 * When a touch lifts on the tab spinner (action 1, ACTION_UP), it switches the pager to page 1 if
 * another page is showing, otherwise it clicks the spinner. Returning true consumes every event.
 */
package com.albelio;

import android.view.MotionEvent;
import android.view.View;

final class SpinnerTouchListener implements View.OnTouchListener {

	final TabViewFactory factory;

	SpinnerTouchListener(TabViewFactory factory) {
		this.factory = factory;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == 1) {
			if (factory.activity.viewPager.mCurItem != 1) {
				factory.activity.viewPager.setCurrentItem(1);
			} else {
				v.performClick();
			}
		}
		return true;
	}

}
