/*
 * Hosts the main screen: a three-page ViewPager (Categories, then Latest and Popular wallpaper
 * lists) driven by a BottomBar, and the tab and page listeners receive this activity so the two
 * stay in step. onCreate sets up the toolbar, drawer, search and FAB, shows a one-time disclaimer,
 * starts the rate prompt and wires the pager. Registration on BusHelper there is paired with
 * unregistration in onDestroy, and events arriving through onEvent are routed to the wallpaper
 * list page of the same source. Leaving by back takes two presses, with timed runnables posted on
 * handler between them.
 */
package com.albelio;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.roughike.bottombar.BottomBar;
import com.wallking.hd.wallpapers.R;
import com.albelio.fragment.FragmentCategories;
import com.albelio.fragment.FragmentWallpaperList;
import com.albelio.utility.BusHelper;
import com.albelio.utility.CommonUtils;
import com.albelio.utility.EventHolder;
import com.albelio.utility.PreferenceHelper;
import com.squareup.otto.Subscribe;

public class MainActivity extends BaseActivity {
    BottomBar bottomBar;
    com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter pagerAdapter;
    public ViewPager viewPager;
    int currentTabId = 0;
    private Handler handler = new Handler();
    boolean backPressPending = false;
    Runnable exitResetTask = new ExitHintRunnable(this);

    /**
     * Slides the bar down by the pixel amount CommonUtils.dpToPx gives for 60; showBottomBar
     * animates back to a translation of 0, so the two can be called repeatedly without the offset
     * adding up.
     */
    public final void hideBottomBar() {
        bottomBar.animate().translationY(CommonUtils.dpToPx(60, MainActivity.this));
    }

    public final void showBottomBar() {
        bottomBar.animate().translationY(CommonUtils.dpToPx(0, MainActivity.this));
    }

    @Override
    public void onBackPressed() {
        // A second press while backPressPending is true cancels the pending exitResetTask and then
        // leaves through the default back handling; the first press only sets the flag, posts
        // exitResetTask after 300 ms and posts an ExitRunnable after 2000 ms on a new Handler.
        if (backPressPending) {
            handler.removeCallbacks(exitResetTask);
            super.onBackPressed();
        } else {
            backPressPending = true;
            handler.postDelayed(exitResetTask, 300L);
            new android.os.Handler().postDelayed(new ExitRunnable(this), 2000L);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusHelper.register(this);
        setContentView(R.layout.activity_main);
        setupToolbar("WallKing");
        setupDrawer();
        setupSearch();
        setupFab();

        // The flag is written and applied before the dialog is shown, so the disclaimer appears on
        // the first launch only, even if the activity is closed while the dialog is open.
        final boolean shown = PreferenceHelper.prefs.getBoolean("disclaimer_dialog", false);
        if (!shown) {
            PreferenceHelper settings = this.preferenceHelper;
            settings.editor = PreferenceHelper.prefs.edit();
            settings.editor.putBoolean("disclaimer_dialog", true);
            settings.editor.apply();
            new android.support.v7.app.AlertDialog.Builder(this).
                setTitle("Disclaimer").
                setMessage("All the wallpapers in this app are under ommon creative license and the credit goes to their respective owners. These images re not endorsed by any of the prospective wners, and the images are used simply for esthetic purposes. No copyright infringementi s intended, and any request to remove one f the images/logos/names will be honored. his is an unofficial application and we are n ot affiliated with, approved, sponsored, or approved specifically by any company.").
                setPositiveButton("OK", new DismissDialogListener(this)).show();
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        bottomBar = (BottomBar) findViewById(R.id.bottomBar);


        // init must run before onStart, which records this launch, and both must run before
        // showRateDialogIfNeeded checks the Config thresholds.
        com.kobakei.ratethisapp.RateThisApp.init(new com.kobakei.ratethisapp.RateThisApp.Config(2, 3));
        com.kobakei.ratethisapp.RateThisApp.onStart(this);
        com.kobakei.ratethisapp.RateThisApp.showRateDialogIfNeeded(this);
        com.ogaclejapan.smarttablayout.utils.v4.Bundler bundler = new com.ogaclejapan.smarttablayout.utils.v4.Bundler().putInt("from", 1);
        pagerAdapter = new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(getSupportFragmentManager(), com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this).
            add("Categories", FragmentCategories.class).
            add("Latest", FragmentWallpaperList.class, bundler.bundle).
            add("Popular", FragmentWallpaperList.class, (new com.ogaclejapan.smarttablayout.utils.v4.Bundler().putInt("from", 2)).bundle).
            items);
        viewPager.setAdapter(pagerAdapter);
        // Keeping every page offscreen (three here) keeps the list fragments alive, so onEvent's
        // instantiateItem reaches the existing Latest or Popular fragment.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setCurrentItem(0);

        bottomBar.selectTabAtPosition(bottomBar.findPositionForTabWithId(R.id.tab_category), false);
        // Mirrors the tab selected above, so currentTabId and the selected tab start out equal.
        currentTabId = R.id.tab_category;
        bottomBar.setOnTabSelectListener(new MainTabSelectListener(this));
        bottomBar.setOnTabReselectListener(new MainTabReselectListener(this));
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));


    }

    /**
     * Pages the details pager loaded for Latest (source 1) or Popular (source 2) go to that page,
     * which sits at the same position of the pager.
     */
    @Subscribe
    public void onEvent(EventHolder holder) {
        if (holder.event.from == 1 || holder.event.from == 2) {
            ((FragmentWallpaperList) pagerAdapter.instantiateItem(viewPager, holder.event.from)).takePage(holder.event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusHelper.unregister(this);
        // Resets the shared static counter, so the next MainActivity starts it from zero.
        CommonUtils.interstitialCounter = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so CommonUtils.loadFullScreenAd is called each
        // time this screen comes back to the front.
        CommonUtils.loadFullScreenAd(getApplicationContext());
    }
}
