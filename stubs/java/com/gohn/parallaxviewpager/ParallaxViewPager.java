/*
 * Stand-in for ParallaxViewPager: a ViewPager that, while paging, moves the views named in its
 * parallax map inside each page by their factor of the page's offset.
 */
package com.gohn.parallaxviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ParallaxViewPager extends ViewPager {
    /** The parallax map. */
    public ParallaxPagerTransformer transformer = new ParallaxPagerTransformer();

    public ParallaxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        for (int index = 0; index < getChildCount(); index++) {
            View page = getChildAt(index);
            transformer.transformPage(page, (float) (page.getLeft() - getPaddingLeft() - l) / width);
        }
    }
}
