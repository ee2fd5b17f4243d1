/*
 * Demo screen that puts custom views into the tabs of a TabLayout linked to a pager fed by
 * TabPagerAdapter. After setupWithViewPager creates the tabs, each tab gets an inflated view
 * showing its index, except the third, which shows a spinner instead. A page change listener is
 * registered last.
 */
package com.albelio;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.wallking.hd.wallpapers.R;

public class CustomTabExample extends AppCompatActivity{

    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_tab_example);
        pager = (ViewPager) findViewById(R.id.pagerExample);

        TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(adapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabExample);
        tabLayout.setupWithViewPager(pager);

        // Iterates tabLayout.mTabs after setupWithViewPager has run, fetching each tab with
        // getTabAt(i).
        for(int i=0; i<tabLayout.mTabs.size(); i++){
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            LayoutInflater inflater = LayoutInflater.from(adapter.activity);
            View view = inflater.inflate(R.layout.custom_tab_example, null);
            TextView textView = (TextView) view.findViewById(R.id.textView);
            textView.setText("textView : "+i);

            Spinner spinner = (Spinner) view.findViewById(R.id.spinner1);
            view.findViewById(R.id.layoutSpinnerOverlay);

            // Index 2 swaps the text for the spinner; the spinner is not clickable, and its
            // touches go to TabSwipeTouchListener with the adapter.
            if(i == 2){
                spinner.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                spinner.setClickable(false);
                spinner.setOnTouchListener(new TabSwipeTouchListener(adapter));
            }

            tab.setCustomView(view);
        }

        tabLayout.addOnTabSelectedListener(new CustomTabPageChangeListener(this));

    }

    /**
     * Fragment that only inflates list_item_wallpaper_list into the container without attaching
     * it.
     */
    public static class MyFrag extends Fragment{

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.list_item_wallpaper_list, container,  false);
        }
    }
}
