/*
 * Stand-in for SmartTabLayout: a scrolling strip with one tab per pager page and an indicator
 * under the selected tab, kept in step with a ViewPager.
 */
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmartTabLayout extends HorizontalScrollView {

    /** Makes the view of the tab at position. */
    public interface TabProvider {
        View createTabView(ViewGroup container, int position, PagerAdapter adapter);
    }

    private final Strip strip;
    private final Events events = new Events();
    private ViewPager viewPager;
    private TabProvider tabProvider;
    private int tabLayoutId;
    private int tabTextViewId;
    private ViewPager.OnPageChangeListener pageListener;
    private OnTabClickListener tabClickListener;

    /**
     * The attributes go only to the scroll view's own constructor. Unlike the library, this stub
     * reads none of the stl_ styling attributes, so the indicator is always white and 2dp thick,
     * and tabs keep the built-in look.
     */
    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new Strip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Tabs are inflated from layoutId, with the page title put in its textViewId text view. */
    public void setCustomTabView(int layoutId, int textViewId) {
        tabLayoutId = layoutId;
        tabTextViewId = textViewId;
    }

    public void setCustomTabView(TabProvider provider) {
        tabProvider = provider;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    /** The tab view at position. */
    public View getTabAt(int position) {
        return strip.getChildAt(position);
    }

    /**
     * A null pager or a pager without an adapter throws here, while the library just leaves the
     * strip empty.
     */
    public void setViewPager(ViewPager pager) {
        strip.removeAllViews();
        viewPager = pager;
        pager.addOnPageChangeListener(events);
        PagerAdapter adapter = pager.getAdapter();
        for (int position = 0; position < adapter.getCount(); position++) {
            View tab;
            // Here the provider wins over a layout id whatever order the two setters ran in. In
            // the library, each setCustomTabView call replaces the other.
            if (tabProvider != null) {
                tab = tabProvider.createTabView(strip, position, adapter);
            } else if (tabLayoutId != 0) {
                tab = LayoutInflater.from(getContext()).inflate(tabLayoutId, strip, false);
                ((TextView) tab.findViewById(tabTextViewId)).setText(adapter.getPageTitle(position));
            } else {
                tab = defaultTab(adapter.getPageTitle(position));
            }
            tab.setOnClickListener(events);
            strip.addView(tab);
        }
        strip.moveTo(pager.getCurrentItem(), 0f);
    }

    private TextView defaultTab(CharSequence title) {
        TextView text = new TextView(getContext());
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        text.setGravity(Gravity.CENTER);
        text.setPadding(padding, 0, padding, 0);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setAllCaps(true);
        text.setText(title);
        return text;
    }

    /** Scrolls the strip so the tab at position (plus offset towards the next) sits centred. */
    private void scrollToTab(int position, float offset) {
        View tab = strip.getChildAt(position);
        float x = tab.getLeft() + tab.getWidth() / 2f;
        View next = strip.getChildAt(position + 1);
        if (next != null) {
            x += offset * (next.getLeft() + next.getWidth() / 2f - x);
        }
        scrollTo(Math.round(x - getWidth() / 2f), 0);
    }

    /** The row of tabs; draws the indicator under the selected one. */
    private static final class Strip extends LinearLayout {
        private final Paint paint = new Paint();
        private final int thickness;
        private int position;
        private float offset;

        Strip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            paint.setColor(0xffffffff);
            thickness = Math.round(2 * getResources().getDisplayMetrics().density);
        }

        void moveTo(int position, float offset) {
            this.position = position;
            this.offset = offset;
            for (int index = 0; index < getChildCount(); index++) {
                getChildAt(index).setSelected(index == position);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(position);
            if (tab == null) {
                return;
            }
            float left = tab.getLeft();
            float right = tab.getRight();
            View next = getChildAt(position + 1);
            if (next != null && offset > 0f) {
                left += offset * (next.getLeft() - left);
                right += offset * (next.getRight() - right);
            }
            canvas.drawRect(left, getHeight() - thickness, right, getHeight(), paint);
        }
    }

    private final class Events implements ViewPager.OnPageChangeListener, View.OnClickListener {
        @Override
        public void onClick(View view) {
            int position = strip.indexOfChild(view);
            if (tabClickListener != null) {
                tabClickListener.onTabClicked(position);
            }
            viewPager.setCurrentItem(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            strip.moveTo(position, positionOffset);
            scrollToTab(position, positionOffset);
            if (pageListener != null) {
                pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        /**
         * This only forwards the call, so in this stub the strip moves only in onPageScrolled. The
         * library's onPageSelected also moves the indicator and scrolls to the tab when the pager
         * is idle.
         */
        @Override
        public void onPageSelected(int position) {
            if (pageListener != null) {
                pageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageListener != null) {
                pageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
