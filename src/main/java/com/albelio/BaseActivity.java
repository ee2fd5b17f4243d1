/*
 * Shared base for the app's screens. Subclasses call setupToolbar, setupFab, setupDrawer and
 * setupSearch after setting their layout, and these fill the view fields that the back, menu and
 * post-create callbacks read. Each callback checks for a helper that was never called.
 * setupToolbar must run before setupDrawer, because the drawer toggle is built from toolbar.
 * Static helpers open WallpaperDetailsActivity, and onCreate and onResume branch on the concrete
 * subclass.
 */
package com.albelio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.wallking.hd.wallpapers.R;
import com.albelio.adapter.DrawerAdapter;
import com.albelio.fragment.FragmentWallpaperList;
import com.albelio.model.ModelItem;
import com.albelio.utility.CommonUtils;
import com.albelio.utility.PreferenceHelper;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {

    /**
     * Set only in MainActivity's onCreate from the stored update response; it keeps its last value
     * when parsing fails.
     */
    public static boolean nativeVisible = false;

    /**
     * The drawer row whose count equals this shows the update badge; -1, no row.
     */
    public static int updateStatus = -1;

    /**
     * Navigation ids carried by the drawer's ModelItem entries; setupDrawer uses all of them
     * except NAV_MAIN and NAV_MORE.
     */
    public static int NAV_MAIN = 1,
            NAV_HOME = 2,
            NAV_COLLECTION = 3,
            NAV_SHARE = 4,
            NAV_RATE = 5,
            NAV_MORE = 6,
            NAV_POLICY = 7;

    /**
     * Opens the details screen with only a "from" extra of 8. It does nothing when the shared
     * static wallpaperList is empty, so callers must fill that list first.
     */
    public static void openWallpaperDetails(Activity activity){
        if(WallpaperDetailsActivity.wallpaperList.isEmpty())
            return;

        Intent intent = new Intent(activity, WallpaperDetailsActivity.class);
        intent.putExtra("from", 8);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Has the same empty-list guard as the one-argument form, but also passes the list position, source,
     * page number, search text, total count and category id as extras.
     */
    public static void openWallpaperDetails(Activity activity, int posInList, int from, int page, String search, int totalVideo,
                                     String catId){

        if(WallpaperDetailsActivity.wallpaperList.isEmpty())
            return;

        Intent intent = new Intent(activity, WallpaperDetailsActivity.class);
        intent.putExtra("pos_list", posInList);
        intent.putExtra("from", from);
        intent.putExtra("page_number", page);
        intent.putExtra("search_string", search);
        intent.putExtra("total_video_in_list", totalVideo);
        intent.putExtra("category_id", catId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    public FloatingActionButton fab;
    protected TextView titleView;
    protected Toolbar toolbar;
    protected PreferenceHelper preferenceHelper;

    /**
     * Tracks whether fab is shown; hideFab acts only when this is true, so repeated calls do
     * nothing.
     */
    public boolean fabShown = false;

    /**
     * The layout must contain R.id.toolbar with a titleToolbar TextView inside it; a null or empty
     * title is shown as blank text.
     */
    protected final void setupToolbar(String title) {
        if (TextUtils.isEmpty(title)) {
            title = "";
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getDelegate().getSupportActionBar().setTitle("");
        titleView = (TextView) toolbar.findViewById(R.id.titleToolbar);
        titleView.setText(title);
    }

    public final void hideFab() {
        if (fab != null) {
            if (fabShown) {
                fab.hide(null, true);
                fabShown = false;
            }
        }
    }

    /**
     * Starts the button with the same hide(null, true) call that hideFab uses, which leaves fabShown
     * false.
     */
    protected final void setupFab() {
        fab = (FloatingActionButton) findViewById(R.id.fabGoToTop);
        fab.hide(null, true);
        fab.setOnClickListener(new BaseActivityClickListener(this));
    }

    /**
     * Only MainActivity and MyCollection expose a viewPager; for any other subclass this does
     * nothing.
     */
    public final void scrollListToTop() {
        ViewPager viewPager = null;

        if (this instanceof MainActivity) {
            viewPager = ((MainActivity) this).viewPager;
        } else if (this instanceof MyCollection) {
            viewPager = ((MyCollection) this).viewPager;
        }

        if (viewPager != null) {
            if (viewPager.mAdapter != null) {
                // Uses the pager's adapter at its current item. For a FragmentPagerAdapter,
                // instantiateItem returns the fragment already added at that position rather than
                // building a new one.
                Fragment fragment = (Fragment) viewPager.mAdapter.instantiateItem(viewPager, viewPager.mCurItem);
                // Only a FragmentWallpaperList page responds, and it scrolls only when its
                // recyclerView exists.
                if (fragment != null && fragment instanceof FragmentWallpaperList) {
                    FragmentWallpaperList wallpaperList = (FragmentWallpaperList) fragment;
                    if (wallpaperList.recyclerView != null) {
                        wallpaperList.recyclerView.smoothScrollToPosition(0);
                    }
                }
            }
        }
    }

    DrawerLayout drawerLayout;
    MaterialSearchView searchView;
    View searchOverlay;

    private android.support.v7.app.ActionBarDrawerToggle drawerToggle;
    private ListView drawerList;
    /**
     * setupDrawer clears and refills this list, so calling setupDrawer twice does not duplicate
     * entries.
     */
    ArrayList drawerItems = new ArrayList();
    private DrawerAdapter drawerAdapter;

    /**
     * Run setupToolbar first, because toolbar is handed to the toggle here and would otherwise be
     * null.
     */
    protected final void setupDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.mDrawerList);
        drawerToggle = new android.support.v7.app.ActionBarDrawerToggle(this, drawerLayout, toolbar);
        drawerToggle.syncState();
        Drawable drawerIcon = ContextCompat.getDrawable(BaseActivity.this, R.drawable.ic_menu);

        // turn off the drawer indicator
        if (drawerToggle.mDrawerIndicatorEnabled) {
            drawerToggle.setActionBarUpIndicator(drawerToggle.mHomeAsUpIndicator, 0);
            drawerToggle.mDrawerIndicatorEnabled = false;
        }

        // use the custom menu icon as home-as-up indicator, or the theme's one if missing
        if (drawerIcon == null) {
            drawerToggle.mHomeAsUpIndicator = drawerToggle.getThemeUpIndicator();
            drawerToggle.mHasCustomUpIndicator = false;
        } else {
            drawerToggle.mHomeAsUpIndicator = drawerIcon;
            drawerToggle.mHasCustomUpIndicator = true;
        }
        // After the block above, mDrawerIndicatorEnabled is always false, so this always applies
        // the icon chosen into mHomeAsUpIndicator.
        if (!drawerToggle.mDrawerIndicatorEnabled) {
            drawerToggle.setActionBarUpIndicator(drawerToggle.mHomeAsUpIndicator, 0);
        }

        drawerToggle.mToolbarNavigationClickListener = new ToggleClickListener(this);
        drawerLayout.addDrawerListener(drawerToggle);

        drawerItems.clear();
        drawerItems.add(new ModelItem(R.drawable.ic_home, "Home", NAV_HOME));
        drawerItems.add(new ModelItem(R.drawable.ic_collection, "My collection", NAV_COLLECTION));
        drawerItems.add(new ModelItem(R.drawable.ic_share_app, "Share", NAV_SHARE));
        drawerItems.add(new ModelItem(R.drawable.ic_rate, "Rate", NAV_RATE));
        drawerItems.add(new ModelItem(R.drawable.ic_policy, "Privacy Policy", NAV_POLICY));

        drawerAdapter = new DrawerAdapter(this, drawerItems);
        drawerList.setAdapter(drawerAdapter);

        // Item clicks are handled by a listener stored on the adapter, not set on the ListView.
        drawerAdapter.listener = new MenuItemClickListener(this);
    }

    /**
     * The layout must contain search_view and transparentSearchOverlay; each listener set here
     * holds this activity.
     */
    protected final void setupSearch() {
        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchOverlay = findViewById(R.id.transparentSearchOverlay);

        searchView.setBackIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.back_arrow));
        searchView.setCloseIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.close));

        searchView.setHintTextColor(0xffcccccc);
        searchView.b();
        searchView.setPositionOfSearchInToolbar(0);

        searchView.setOnVoiceClick(new NoOpClickListener(this));
        searchView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        searchView.setOnSearchViewListener(new SearchViewVisibilityListener(this));
        searchOverlay.setOnClickListener(new SearchCloseClickListener(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
    }

    /**
     * While searchView.mIsSearchOpen is set, back calls searchView.closeSearch() and the activity stays open. If
     * setupSearch was never called, searchView is null and back works as usual.
     */
    @Override
    public void onBackPressed() {
        if (searchView != null) {
            if (searchView.mIsSearchOpen) {
                searchView.closeSearch();
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceHelper = new PreferenceHelper(this);
        // Only MainActivity reads the update response, which must be JSON with a native_details
        // object holding a boolean visible. Any failure, such as a null response, invalid JSON or
        // a missing key, is printed. A failure also skips showUpdateDialog, because the dialog
        // comes after the parse.
        if (this instanceof MainActivity) {
            try {
                final String stringValue = PreferenceHelper.getUpdateRes().trim();
                JSONObject object = new JSONObject(stringValue);
                nativeVisible = object.getJSONObject("native_details").getBoolean("visible");

                CommonUtils.showUpdateDialog(this, PreferenceHelper.getUpdateRes().trim());
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.app_bar_search);

        // searchView is null when setupSearch was not called, and then the search item is left
        // unbound.
        if (searchView != null) {
            searchView.setMenuItem(item);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Activate the navigation drawer toggle
        if (drawerToggle != null) {
            // When the toggle's mDrawerIndicatorEnabled flag is set, home goes to
            // drawerToggle.toggle() and is consumed here.
            if (drawerToggle.mDrawerIndicatorEnabled && item != null && item.getItemId() == android.R.id.home) {
                drawerToggle.toggle();
                return true;
            }
        }


        // Otherwise home acts like back, and the item still reaches the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Calls syncState() again after restore; drawerToggle is null when setupDrawer never ran.
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only these three subclasses get a name; any other screen keeps it empty and sends no
        // hit.
        String screenName = "";
        if (this instanceof MainActivity) {
            screenName = "Home screen";
        } else if (this instanceof WallpaperDetailsActivity) {
            screenName = "Details screen";
        } else if (this instanceof FullScreenImageActivity) {
            screenName = "Full screen";
        }

        if (!TextUtils.isEmpty(screenName)) {
            MyApplication app = MyApplication.getInstance();
            com.google.android.gms.analytics.Tracker t = app.getAnalyticsTracker();
            t.set("&cd", screenName);

            // collect the parameters of the screen view hit
            com.google.android.gms.analytics.HitBuilders.HitBuilder builder = new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder();
            // Parameters start as a copy of builder.a, and builder.b adds its entries only when it
            // is non-null.
            Map params = new HashMap<>(builder.a);
            if (builder.b != null) {
                params.putAll(builder.b.a());
            }
            // Promotions and products are numbered from 1 in list order, and each prefix is built
            // by m.a from the base key and the index, so two products get indexes 1 and 2.
            int promoIndex = 1;
            for (com.google.android.gms.analytics.ecommerce.Promotion promotion : (List<com.google.android.gms.analytics.ecommerce.Promotion>) builder.d) {
                params.putAll(promotion.a(com.google.android.gms.analytics.m.a("&promo", promoIndex)));
                promoIndex++;
            }
            int productIndex = 1;
            for (com.google.android.gms.analytics.ecommerce.Product product : (List<com.google.android.gms.analytics.ecommerce.Product>) builder.e) {
                params.putAll(product.a(com.google.android.gms.analytics.m.a("&pr", productIndex)));
                productIndex++;
            }
            // Each list in builder.c gets its own index from 1, and its products are numbered from
            // 1 again under the list prefix plus "pi". The list name is added under the prefix
            // plus "nm" only when the key is non-empty. For example, the third product of the
            // second list uses m.a("&il", 2) followed by m.a("pi", 3).
            int listIndex = 1;
            for (Map.Entry entry : (Set<Map.Entry>) builder.c.entrySet()) {
                List products = (List) entry.getValue();
                String listPrefix = com.google.android.gms.analytics.m.a("&il", listIndex);
                int itemIndex = 1;
                for (com.google.android.gms.analytics.ecommerce.Product product : (List<com.google.android.gms.analytics.ecommerce.Product>) products) {
                    params.putAll(product.a(listPrefix + com.google.android.gms.analytics.m.a("pi", itemIndex)));
                    itemIndex++;
                }
                if (!TextUtils.isEmpty((CharSequence) entry.getKey())) {
                    params.put(listPrefix + "nm", (String) entry.getKey());
                }
                listIndex++;
            }
            // All gathered parameters go to the tracker in one call.
            t.send(params);
            com.google.android.gms.analytics.GoogleAnalytics.getInstance(app).f.zzby().zzbo();
        }
    }
}
