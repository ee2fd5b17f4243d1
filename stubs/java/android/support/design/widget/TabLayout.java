/*
 * Stand-in for the design library's TabLayout: a row of tabs (mTabs), one per page of the
 * ViewPager given to setupWithViewPager and titled by its adapter; a tap or a page change selects
 * a tab, which is underlined, and the listeners (OnTabSelectedListener) hear of it. A Tab is one
 * tab's view, with its position mPosition and its custom view mCustomView.
 */
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    /** Hears that a tab was selected, or that the selected tab was tapped again. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        /** The position. */
        public int mPosition;
        /** The custom view. */
        public View mCustomView;
        final FrameLayout view;
        private final TextView text;

        Tab(TabLayout parent, int position, CharSequence title) {
            mPosition = position;
            view = new FrameLayout(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, 0, pad, 0);
            view.setOnClickListener(v -> parent.tabClicked(this));
            text = new TextView(parent.getContext());
            text.setText(title);
            text.setAllCaps(true);
            text.setGravity(Gravity.CENTER);
            view.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        /** Shows the view in the tab instead of its title (once per tab). */
        public Tab setCustomView(View custom) {
            // Each call adds a further view, whereas the library's setCustomView replaces the
            // tab's previous custom view.
            mCustomView = custom;
            text.setVisibility(View.GONE);
            view.addView(custom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return this;
        }
    }

    /** The tabs. */
    public final ArrayList<Tab> mTabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private final LinearLayout strip;
    private final Paint indicator = new Paint();
    private final int indicatorHeight;
    private ViewPager pager;
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        TypedArray t = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        indicator.setColor(t.getColor(0, 0xFFFFFFFF));
        t.recycle();
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        strip.removeAllViews();
        mTabs.clear();
        selected = null;
        // The tabs are built once here, and later adapter changes do not rebuild them, unlike the
        // library.
        PagerAdapter adapter = viewPager.mAdapter;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(this, i, adapter.getPageTitle(i));
            tab.view.setAlpha(0.7f);
            mTabs.add(tab);
            strip.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                select(mTabs.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        select(mTabs.get(viewPager.mCurItem));
    }

    /** The tab at the index. */
    public Tab getTabAt(int index) {
        // An index out of range throws here, while the library returns null.
        return mTabs.get(index);
    }

    /** Adds a tab selection listener. */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    void tabClicked(Tab tab) {
        if (tab == selected) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onTabReselected(tab);
            }
            return;
        }
        select(tab);
        pager.setCurrentItem(tab.mPosition);
    }

    private void select(Tab tab) {
        if (tab == selected) {
            return;
        }
        // The old tab gets no unselected callback, unlike the library's onTabUnselected.
        if (selected != null) {
            selected.view.setSelected(false);
            selected.view.setAlpha(0.7f);
        }
        selected = tab;
        tab.view.setSelected(true);
        tab.view.setAlpha(1f);
        View v = tab.view;
        if (v.getWidth() > 0) {
            smoothScrollTo(Math.max(0, v.getLeft() + v.getWidth() / 2 - getWidth() / 2), 0);
        }
        invalidate();
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onTabSelected(tab);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected != null) {
            View v = selected.view;
            int bottom = getHeight() - getPaddingBottom();
            canvas.drawRect(strip.getLeft() + v.getLeft(), bottom - indicatorHeight,
                    strip.getLeft() + v.getRight(), bottom, indicator);
        }
    }
}
