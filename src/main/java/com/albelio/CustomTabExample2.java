/*
 * Builds three pages with the smarttablayout builder. Latest and Popular both use
 * FragmentWallpaperList and differ only by a "from" value of 1 or 2 in their Bundle. Categories
 * uses FragmentCategories with an empty Bundle.
 */
package com.albelio;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.wallking.hd.wallpapers.R;
import com.albelio.fragment.FragmentCategories;
import com.albelio.fragment.FragmentWallpaperList;

public class CustomTabExample2 extends AppCompatActivity {

    ViewPager viewPager;
    SmartTabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_tab_example2);

        tabLayout = (SmartTabLayout) findViewById(R.id.viewpagertab);
        viewPager = (ViewPager) findViewById(R.id.pagerExample);
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems items = com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this)
                .add("Latest", FragmentWallpaperList.class, new com.ogaclejapan.smarttablayout.utils.v4.Bundler().putInt("from", 1).bundle)
                .add("Popular", FragmentWallpaperList.class, new com.ogaclejapan.smarttablayout.utils.v4.Bundler().putInt("from", 2).bundle)
                .add("Categories", FragmentCategories.class)
                .items;

        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter adapter = new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(getSupportFragmentManager(), items);
        // The custom tab factory and the pager's adapter are both set before
        // tabLayout.setViewPager links the two.
        tabLayout.setCustomTabView(new TabViewFactory(this));
        viewPager.setAdapter(adapter);

        tabLayout.setViewPager(viewPager);
    }

}
