/*
 * Full-screen pager of wallpaper details, fed by static lists that setWallpapers and
 * addSelectedWallpaper fill before launch. onCreate picks the starting wallpaper by the intent's
 * list position, or for source 8 the single selected entry. It then sets up the pager, a native
 * banner ad and the listeners. The static loadMore methods set loading before fetching the next
 * page, and hideLoading clears it. The report menu builds radio choices from the cached config
 * JSON, or requests the config first. Back is blocked while the overlay is visible, and an open
 * bottom sheet is collapsed before the screen closes.
 */
package com.albelio;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import carbon.widget.RadioButton;
import carbon.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.facebook.ads.AdIconView;
import com.wallking.hd.wallpapers.R;
import com.albelio.fragment.FragmentWallpaperDetails;
import com.albelio.fragment.FragmentWallpaperList;
import com.albelio.model.ModelWallpaper;
import com.albelio.utility.ApiRequests;
import com.albelio.utility.CommonUtils;
import com.albelio.utility.CustomViewPager;
import com.albelio.utility.PreferenceHelper;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.loopj.android.http.RequestParams;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class WallpaperDetailsActivity extends BaseActivity {

    CustomViewPager viewPager;
    public com.bumptech.glide.RequestManager glideRequestManager;
    /**
     * Static list the pager pages through. setWallpapers replaces its contents, removeNonVideos
     * may filter it, and it lives beyond any single activity.
     */
    public static final ArrayList wallpaperList = new ArrayList();

    private View overlayView;
    private View preventClickView;
    /**
     * From the "from" extra. A negative value closes the screen, 8 uses the selected list, 2 asks
     * for most viewed pages, and any other value asks for latest.
     */
    int source;

    /**
     * Copy of the last setWallpapers input without the header; removeNonVideos does not touch it,
     * so non-video entries stay here.
     */
    static final ArrayList wallpaperListBackup = new ArrayList();
    /**
     * Holds at most one wallpaper, since addSelectedWallpaper clears it before each add.
     */
    static final ArrayList selectedWallpaperList = new ArrayList();
    ModelWallpaper wallpaper;
    private int listPosition;
    /**
     * Page sent with the next load request, starting from the "page_number" extra (default 1).
     */
    int pageNumber;
    WallpaperPagerAdapter pagerAdapter;

    AdIconView adIconView;
    TextView adTitle, adSocialContext;
    Button adCallToAction;
    RelativeLayout adChoicesContainer;
    TextView adSponsoredLabel;
    ViewGroup adContainer;
    com.facebook.ads.NativeBannerAd nativeBannerAd;
    String searchString = null, categoryId = null;

    /**
     * From the "total_video_in_list" extra, 0 when absent.
     */
    int totalVideos = 0;
    /**
     * True from a loadMore call until hideLoading runs.
     */
    boolean loading = false;
    /**
     * Set only by showNoWallpapers.
     */
    boolean loaded = false;

    public static void addSelectedWallpaper(ModelWallpaper selectedWallpaper) {
        selectedWallpaperList.clear();
        selectedWallpaperList.add(selectedWallpaper);
    }

    /**
     * Both static lists get the same entries, the header is dropped from each, and then the main
     * list is filtered.
     */
    public static void setWallpapers(ArrayList newWallpapers) {
        wallpaperList.clear();
        wallpaperList.addAll(newWallpapers);

        wallpaperListBackup.clear();
        wallpaperListBackup.addAll(newWallpapers);

        if(newWallpapers.contains(FragmentWallpaperList.HEADER_ITEM))
        {
            // remove(Object) drops only the first header entry in each list.
            wallpaperListBackup.remove(FragmentWallpaperList.HEADER_ITEM);
            wallpaperList.remove(FragmentWallpaperList.HEADER_ITEM);
        }
        removeNonVideos();
    }

    /**
     * Unless BaseActivity.nativeVisible is set, keeps only entries with viewType 1. Removing through the
     * iterator avoids a ConcurrentModificationException.
     */
    static void removeNonVideos() {
        if (!nativeVisible) {
            ListIterator listIterator = wallpaperList.listIterator();
            while (listIterator.hasNext()) {
                if (((ModelWallpaper) listIterator.next()).viewType != 1) {
                    listIterator.remove();
                }
            }
        }
    }

    // Sends the chosen report reason and message for a wallpaper.
    static void submitReport(WallpaperDetailsActivity activity, int reportId, String mainId, String message) {
        CommonUtils.showToast((Context) activity, "Submitting reports");
        RequestParams params = new RequestParams();
        params.put("main_id", mainId);
        params.put("message", message);
        // Posts to "reports/" plus the id, so id 3 gives "reports/3", with the wallpaper id and
        // message; ReportResponseHandler receives the reply.
        ApiRequests.postRequest("reports/" + reportId, params, new ReportResponseHandler(activity));
    }

    static void onWallpaperSelected(WallpaperDetailsActivity activity) {
        // Removing first means repeated selections leave a single pending run, 3 seconds after the
        // latest one.
        activity.handler.removeCallbacks(activity.hideOverlayRunnable);
        activity.handler.postDelayed(activity.hideOverlayRunnable, 3000L);
    }

    // Loads the next page of most viewed or latest wallpapers.
    static void loadMoreWallpapers(WallpaperDetailsActivity activity) {
        // loading is set before the request so duplicate page loads can be blocked. hideLoading
        // clears it.
        activity.loading = true;
        RequestParams params = new RequestParams();
        // Source 2 asks for most viewed and every other source for latest; the flag parameters
        // carry an empty value.
        if (activity.source == 2) {
            params.put("get_wallpaper_most_viewed", "");
        } else {
            params.put("latest", "");
        }
        // pageNumber is sent as it is; nothing in this method advances it.
        params.put("page", activity.pageNumber);
        ApiRequests.fetchWallpaper("", params, new WallpaperPageLoadHandler(activity));
    }

    // Loads the next page of the current category.
    static void loadMoreCategoryWallpapers(WallpaperDetailsActivity activity) {
        activity.loading = true;
        RequestParams params = new RequestParams();
        params.put("cat_id", activity.categoryId);
        params.put("page", activity.pageNumber);
        // A selected-category value of 1 sorts by id and any other value by downloads.
        if (PreferenceHelper.getSelectedCategory() == 1) {
            params.put("order_by", "id");
        } else {
            params.put("order_by", "downloads");
        }
        ApiRequests.fetchWallpaper("", params, new WallpaperPageRefreshHandler(activity));
    }

    // Loads the next page of search results.
    static void loadMoreSearchResults(WallpaperDetailsActivity activity) {
        activity.loading = true;
        RequestParams params = new RequestParams();
        params.put("search_text", activity.searchString);
        params.put("page", activity.pageNumber);
        ApiRequests.fetchWallpaper("", params, new WallpaperPageRetryHandler(activity));
    }

    static boolean showNoWallpapers(WallpaperDetailsActivity activity) {
        // Marks the list as fully loaded; the method always returns true.
        activity.loaded = true;
        return true;
    }

    static boolean hideLoading(WallpaperDetailsActivity activity) {
        // Clears the flag so another page can be requested; the method always returns false.
        activity.loading = false;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With both static lists empty there is nothing to show, so the screen closes before
        // inflating anything.
        if (wallpaperList.isEmpty() && selectedWallpaperList.isEmpty()) {
            finish();
            return;
        }
        // Missing extras default to position 0, source -1 (which closes the screen below) and page
        // 1.
        listPosition = getIntent().getIntExtra("pos_list", 0);
        source = getIntent().getIntExtra("from",-1);
        pageNumber = getIntent().getIntExtra("page_number", 1);
        searchString = getIntent().getStringExtra("search_string");
        categoryId = getIntent().getStringExtra("category_id");
        totalVideos = getIntent().getIntExtra("total_video_in_list", 0);
        if(source<0)
        {
            finish();
            return;
        }else if(source == 8) {
            // Source 8 ignores pos_list and shows the one wallpaper from addSelectedWallpaper.
            wallpaper = (ModelWallpaper) selectedWallpaperList.get(0);
        }else{
            try {
                // An out-of-range pos_list makes get throw, and the catch closes the screen.
                wallpaper = (ModelWallpaper) wallpaperList.get(listPosition);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                finish();
                return;
            }
        }

        glideRequestManager = Glide.with(this);

        // From API 21, the window draws the status bar itself, and it is coloured black.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.support.v4.content.ContextCompat.getColor(this, R.color.black));
        }
        setContentView(R.layout.activity_wallpaper_details);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is empty, so only the up arrow shows.
        getDelegate().getSupportActionBar().setTitle("");
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initToolbarListener();

        preferenceHelper=new PreferenceHelper(this);

        viewPager = (CustomViewPager) findViewById(R.id.pager);

        overlayView = findViewById(R.id.overlayView);
        preventClickView = findViewById(R.id.viewPreventClickActionbar);

        // Registers a 0.3 parallax speed for the wallpaper image, only when the transformer has a
        // speed map.
        com.gohn.parallaxviewpager.ParallaxPagerTransformer parallax = viewPager.transformer;
        if (parallax.speedMap != null) {
            parallax.speedMap.put(R.id.imgWallpaperDetails, 0.3f);
        }

        pagerAdapter = new WallpaperPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Called after setAdapter so the requested position exists in the pager.
        viewPager.setCurrentItem(listPosition);

        wallpaper.toString();

        adContainer = (ViewGroup) findViewById(R.id.layoutFbNativeContainer);
        adIconView = (AdIconView) findViewById(R.id.native_ad_icon);
        adTitle = (TextView) findViewById(R.id.native_ad_title);
        adSocialContext = (TextView) findViewById(R.id.native_ad_social_context);
        adCallToAction = (Button) findViewById(R.id.native_ad_call_to_action);
        adChoicesContainer = (RelativeLayout) findViewById(R.id.ad_choices_container);
        adSponsoredLabel = (TextView) findViewById(R.id.native_ad_sponsored_label);

        // INVISIBLE keeps the ad's space in the layout while the ad is not shown.
        adContainer.setVisibility(View.INVISIBLE);

        nativeBannerAd = new com.facebook.ads.NativeBannerAd(this, getString(R.string.facebook_ad_native_banner_details));
        nativeBannerAd.setAdListener(new NativeAdEventListener(this));
        nativeBannerAd.loadAd();

        // Posted to the pager, so ToolTipRunnable runs on a later main-thread pass after onCreate
        // returns.
        viewPager.post(new ToolTipRunnable(this));

        viewPager.addOnPageChangeListener(new DetailsPageChangeListener(this));

        overlayView.setOnTouchListener(new DownloadWaitTouchListener(this));
    }

    /**
     * Declared after onCreate but initialized at construction like every field, so it is ready
     * whenever onWallpaperSelected runs.
     */
    Handler handler = new Handler();

    @Override
    protected void onResume() {
        super.onResume();
        // Null when onCreate returned early; otherwise the pages are refreshed from the shared
        // static lists.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The runnable that onWallpaperSelected schedules 3 seconds after a selection.
     */
    Runnable hideOverlayRunnable = new WallpaperApplyRunnable(this);

    @Override
    protected void onDestroy() {
        // Glide.get returns the process-wide instance, so replacing the GlideUrl loader with an
        // OkHttp3 factory affects every later Glide load.
        Glide.get((Context) this)
                .registry
                .replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_details, menu);
        return true;
    }

    /**
     * The toolbar's up arrow acts as back.
     */
    final void initToolbarListener() {
        toolbar.setNavigationOnClickListener(new DetailsUpClickListener(this));
    }

    public final void setPagingEnabled(boolean enabled) {
        // preventClickView is visible exactly while paging is off.
        viewPager.setPagingEnabled(enabled);
        if(enabled) {
            preventClickView.setVisibility(View.GONE);
        }else{
            preventClickView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result=false;
        if (item.getItemId() == R.id.menuReport) {
            result =true;
            // An empty cached config means the report reasons are unknown, so the else branch
            // requests the config and asks the user to wait.
            if(!PreferenceHelper.getConfigRes().equals("")) {
                // autoDismiss(false) keeps the dialog open after a button press, so the button
                // callbacks decide when it closes.
                com.afollestad.materialdialogs.Builder builder = new com.afollestad.materialdialogs.Builder(this).title("Report")
                        .customView(R.layout.dialog_report, true).autoDismiss(false).positiveText("OK").negativeText("Cancel");

                com.afollestad.materialdialogs.MaterialDialog dialog = builder.build();
                View view = dialog.getCustomView();

                RadioGroup group = (RadioGroup) view.findViewById(R.id.radioGroupReport);
                EditText edtMessageReport = (EditText) view.findViewById(R.id.edtMessageReport);
                try {
                    JSONArray array = (new JSONObject(PreferenceHelper.getConfigRes())).getJSONArray("reports");

                    int pad = CommonUtils.dpToPx(5, this);
                    // Each entry in "reports" becomes a radio button whose view id is the report
                    // id, so the checked id maps back to a reason.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        int id = json.getInt("id");
                        String name = json.getString("name");

                        RadioButton button = new RadioButton(this);
                        button.setPadding(pad, 2 * pad, pad, 2 * pad);
                        button.setId(id);
                        button.setText(name);

                        group.addView(button);
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }

                dialog.show();

                builder.onPositive(new ReportSubmitCallback(this, group, edtMessageReport));
                builder.onNegative(new DialogCancelCallback(this));
            }else{
                ApiRequests.postRequest("config", new RequestParams(), new ConfigResponseHandler(this));
                CommonUtils.showToast((Context) this, "Wait while loading report config");
            }
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards permission results to the current page's fragment, which the adapter returns
        // from instantiateItem.
        FragmentWallpaperDetails frag = (FragmentWallpaperDetails) pagerAdapter.instantiateItem(viewPager, viewPager.mCurItem);
        if (frag != null) {
            frag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = (Fragment) pagerAdapter.instantiateItem(viewPager, viewPager.mCurItem);
        FragmentWallpaperDetails result;
        if (fragment != null && fragment instanceof FragmentWallpaperDetails) {
            result = (FragmentWallpaperDetails) fragment;
        } else {
            result = null;
        }
        // While the overlay is visible, back only shows a toast asking the user to wait for the
        // download to finish.
        if (overlayView.getVisibility()==View.VISIBLE) {
            CommonUtils.showToast((Context) this, "Wait until download complete");
        }else if (result != null && result.bottomSheet.mState != BottomSheetBehavior.STATE_COLLAPSED) {
            // Any state other than collapsed is collapsed first; 4 is
            // BottomSheetBehavior.STATE_COLLAPSED.
            result.bottomSheet.setState(4);
        } else {
            super.onBackPressed();
            // Sets the exit animation after super has handled back.
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }
}
