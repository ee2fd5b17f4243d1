/*
 * Exercises the two tab demo activities and two Carbon widgets under Robolectric. For each demo it
 * checks the tab labels, and that a tap on a tab or a finger lifted on a tab's spinner pages the
 * pager. For the second demo it also checks that the first page's fragment lists wallpapers. It
 * then binds a header item to an inflated Carbon row, and draws a ViewPagerIndicator after the
 * pager moves. Pager and tab fields such as mCurItem and mCustomView are read directly.
 */
package com.albelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.albelio.fragment.FragmentWallpaperList;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.wallking.hd.wallpapers.R;

import java.util.List;

import carbon.binding.HeaderBinding;
import carbon.component.HeaderItem;
import carbon.widget.ViewPagerIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The two tab demo screens, the Carbon rows and widget listeners. */
public class TabDemosAndCarbonTest extends AppTest {

    @Test
    public void tabDemosPageOnATapAndOnTheirSpinnerTabAndListTheLatestWallpapers() {
        CustomTabExample example = Robolectric.buildActivity(CustomTabExample.class).setup().get();
        TabLayout tabs = example.findViewById(R.id.tabExample);
        // Only the first three texts are compared, and the third tab's label reads 3 rather than
        // 2.
        assertEquals(List.of("textView : 0", "textView : 1", "textView : 3"), visibleTexts(tabs).subList(0, 3));
        ((View) tabs.getTabAt(1).mCustomView.getParent()).performClick();
        assertEquals(1, example.pager.mCurItem);
        // No tap reaches the tab here; only the spinner inside it receives a lifted finger, yet
        // page 2 is expected.
        release(tabs.getTabAt(2).mCustomView.findViewById(R.id.spinner1));
        assertEquals(2, example.pager.mCurItem);

        CustomTabExample2 example2 = Robolectric.buildActivity(CustomTabExample2.class).setup().get();
        SmartTabLayout tabs2 = example2.findViewById(R.id.viewpagertab);
        assertEquals(List.of("Latest", "Categories"), visibleTexts(tabs2));
        // Only two labels are visible, yet a tab exists at index 2; clicking it must still select
        // page 2.
        tabs2.getTabAt(2).performClick();
        assertEquals(2, example2.viewPager.mCurItem);
        release(tabs2.getTabAt(1).findViewById(R.id.spinner1));
        assertEquals(1, example2.viewPager.mCurItem);
        // instantiateItem hands back the adapter's page for position 0, which the cast requires to
        // be the wallpaper list fragment.
        FragmentWallpaperList latest = (FragmentWallpaperList) example2.viewPager.mAdapter.instantiateItem(example2.viewPager, 0);
        // The list fills asynchronously, so the test waits for the first row before reading ids.
        idleUntil(() -> latest.recyclerView.getChildCount() > 0);
        // The expected order is highest id first.
        assertEquals(List.of("25", "24", "23"), MyCollectionTest.ids(latest).subList(0, 3));
    }

    @Test
    public void carbonHeaderRowShowsItsItemAndTheIndicatorFollowsThePager() {
        CustomTabExample example = Robolectric.buildActivity(CustomTabExample.class).setup().get();
        View row = LayoutInflater.from(example).inflate(R.layout.carbon_row_header, null, false);
        HeaderBinding header = HeaderBinding.inflate(row, null);
        // HeaderItem is written as a lambda whose single method gives the title.
        header.setVariable(1, (HeaderItem) () -> "Popular");
        // The title is checked only after the main looper has run for 100 ms, giving a posted
        // rebind time to write it.
        idleFor(100);
        assertEquals("Popular", header.titleView.getText().toString());

        ViewPagerIndicator indicator = new ViewPagerIndicator(example, null);
        indicator.setViewPager(example.pager);
        indicator.layout(0, 0, 500, 10);
        example.pager.setCurrentItem(2);
        // Two seconds of idling let the pager's scroll to page 2 finish before the indicator is
        // drawn.
        idleFor(2000);
        Bitmap drawn = Bitmap.createBitmap(500, 10, Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(drawn));
        // A pixel at x 50 must stay transparent and one at x 250 must be painted, showing the
        // indicator has moved away from the start.
        assertEquals(0, drawn.getPixel(50, 5));
        assertNotEquals(0, drawn.getPixel(250, 5));
    }

    /** A finger lifted on the view. */
    static void release(View view) {
        long t = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent, with no DOWN before it, at (1,1) in the view's coordinates
        // with no meta state; down time and event time are both now.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
