/*
 * Stand-in for the design library's TabLayout: a row of tabs (a), one per page of the ViewPager
 * given to setupWithViewPager and titled by its adapter; a tap or a page change selects a tab,
 * which is underlined, and the listeners (cp) hear of it.
 */
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    /** The tabs. */
    public final ArrayList<cu> a = new ArrayList<>();
    private final ArrayList<cp> listeners = new ArrayList<>();
    private final LinearLayout strip;
    private final Paint indicator = new Paint();
    private final int indicatorHeight;
    private ViewPager pager;
    private cu selected;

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
        a.clear();
        selected = null;
        PagerAdapter adapter = viewPager.b;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            cu tab = new cu(this, i, adapter.getPageTitle(i));
            tab.view.setAlpha(0.7f);
            a.add(tab);
            strip.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.a(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                select(a.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        select(a.get(viewPager.c));
    }

    /** The tab at the index (getTabAt). */
    public cu a(int index) {
        return a.get(index);
    }

    /** Adds a tab selection listener. */
    public void a(cp listener) {
        listeners.add(listener);
    }

    void tabClicked(cu tab) {
        if (tab == selected) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).b(tab);
            }
            return;
        }
        select(tab);
        pager.setCurrentItem(tab.e);
    }

    private void select(cu tab) {
        if (tab == selected) {
            return;
        }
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
            listeners.get(i).a(tab);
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
