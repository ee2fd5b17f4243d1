/*
 * ParallaxViewPager whose swiping can be switched off. While pagingEnabled is false, both touch
 * hooks return false without calling the parent, so the pager neither intercepts touches from its
 * children nor changes page. Paging starts enabled.
 */
package com.albelio.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.gohn.parallaxviewpager.ParallaxViewPager;

public class CustomViewPager extends ParallaxViewPager {

	private boolean pagingEnabled;

	public CustomViewPager(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		pagingEnabled = true;
	}

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent event) {
		if (pagingEnabled)
			return super.onInterceptTouchEvent(event);

		return false;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		if (pagingEnabled)
			return super.onTouchEvent(event);

		return false;
	}

	public void setPagingEnabled(final boolean pagingEnabled) {
		this.pagingEnabled = pagingEnabled;
	}

}
