/*
 * Shows the user's saved wallpapers in a two-page pager with a SmartTabLayout strip: Downloads
 * (source 5) at index 0 and Favorites (source 4) at index 1, both FragmentWallpaperList pages.
 * onCreate picks the starting page from the intent and colors the tabs with highlightTab, and the
 * tab listeners receive this activity. The clear menu item empties whichever page is current,
 * choosing the action by that fragment's source.
 */
package com.albelio;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.wallking.hd.wallpapers.R;
import com.albelio.fragment.DeleteImagesTask;
import com.albelio.fragment.FragmentWallpaperList;
import com.albelio.utility.FavoritesDatabaseHelper;

public class MyCollection extends BaseActivity {

    private SmartTabLayout tabLayout;
    private com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter pagerAdapter;
    private int initialTab;
    public ViewPager viewPager;

    /**
     * Colors the tab at position white and every other tab with in_active_tab_color; it looks up
     * txtCustomTab inside each tab, so the custom tab view must be set before setViewPager builds
     * the tabs.
     */
    void highlightTab(int position) {
        for (int index = 0; index < pagerAdapter.getCount(); index++) {
            final View customView = tabLayout.getTabAt(index);
            TextView titleTextView = (TextView) customView.findViewById(R.id.txtCustomTab);
            if (index == position) {
                titleTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                titleTextView.setTextColor(ContextCompat.getColor(this, R.color.in_active_tab_color));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        setupToolbar("My Collection");
        setupDrawer();
        setupSearch();
        setupFab();
        // -1 when the extra is absent, which leaves the pager on its first page.
        initialTab = getIntent().getIntExtra("extra_current", -1);

        tabLayout = (SmartTabLayout) findViewById(R.id.viewpagertabCollection);
        viewPager = (ViewPager) findViewById(R.id.viewpagerCollection);

        pagerAdapter = new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(
            getSupportFragmentManager(), com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this).
            add("Downloads", FragmentWallpaperList.class, new com.ogaclejapan.smarttablayout.utils.v4.Bundler().putInt("from", 5).bundle).
            add("Favorites", FragmentWallpaperList.class, new com.ogaclejapan.smarttablayout.utils.v4.Bundler().putInt("from", 4).bundle).
            items);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setCustomTabView(R.layout.custom_tab, R.id.txtCustomTab);
        tabLayout.setViewPager(viewPager);

        // An extra of 2 opens index 1, the Favorites page; any other value stays on Downloads.
        if (initialTab == 2) {
            viewPager.setCurrentItem(1);
        }

        // Colors the tabs once at start for whichever page the check above left current.
        highlightTab(viewPager.mCurItem);

        tabLayout.setOnPageChangeListener(new MyCollectionPageListener(this));


        tabLayout.setOnTabClickListener(new MyCollectionTabListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_collection, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_clear) {
            // instantiateItem returns the fragment for the current index, and its source decides
            // what gets cleared.
            FragmentWallpaperList currentFragment = (FragmentWallpaperList) pagerAdapter.instantiateItem(viewPager, viewPager.mCurItem);
            if (currentFragment != null) {
                if (currentFragment.source == 4) {
                    FavoritesDatabaseHelper.clearFav();
                    // The list is emptied and the adapter notified before reloadLocal, so the grid
                    // empties at once whatever reloadLocal then loads.
                    currentFragment.items.clear();
                    currentFragment.adapter.notifyDataSetChanged();
                    currentFragment.reloadLocal();
                } else if (currentFragment.source == 3) {
                    FavoritesDatabaseHelper.clearLiked();
                    currentFragment.items.clear();
                    currentFragment.adapter.notifyDataSetChanged();
                    currentFragment.reloadLocal();
                } else if (currentFragment.source == 5) {
                    // The downloads are removed by a DeleteImagesTask that is given the fragment
                    // and started with execute().
                    new DeleteImagesTask(currentFragment).execute();
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
