package com.albelio.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.loopj.android.http.RequestParams;
import com.wallking.hd.wallpapers.R;
import com.albelio.BaseActivity;
import com.albelio.WallpaperDetailsActivity;
import com.albelio.adapter.WallpaperListAdapter;
import com.albelio.model.ModelDataPassing;
import com.albelio.model.ModelWallpaper;
import com.albelio.utility.ApiRequests;
import com.albelio.utility.CommonUtils;
import com.albelio.utility.FavoritesDatabaseHelper;
import com.albelio.utility.PreferenceHelper;
import com.albelio.utility.WallpaperJsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Paged grid of wallpapers. Sources 3, 4 and 5 are read from the local database; every other
 * source is fetched from the server one page at a time.
 */
public class FragmentWallpaperList extends BaseFragment {

    /**
     * Placeholder item appended at the end while the next page is loading
     */
    static final ModelWallpaper LOADING_ITEM = new ModelWallpaper(2);
    /**
     * Item shown at the top of the list when the banner is enabled
     */
    public static final ModelWallpaper HEADER_ITEM = new ModelWallpaper(4);
    /**
     * Response text used for the first page of source 2 instead of a network request. It is
     * cleared after parsing, so it is used at most once.
     */
    public static String pendingJson = null;
    /**
     * Recycler view to display wallpapers
     */
    public RecyclerView recyclerView;
    /**
     * Adapter of recycler view
     */
    public WallpaperListAdapter adapter;
    /**
     * Source from where wallpaper list should be loaded
     */
    public int source;
    /**
     * List of wallpapers
     */
    public ArrayList items = new ArrayList<>();
    /**
     * totalCount comes from the server's "count" field, and loadedCount is the sum of the array
     * lengths parsed so far. Paging stops once loadedCount reaches totalCount.
     */
    int totalCount = 0;
    int loadedCount = 0;
    /**
     * Current scroll offset
     */
    int scrollOffset;
    /**
     * Swipe refresh layout
     */
    SwipeRefreshLayout swipeRefresh;
    /**
     * Helper to fetch locally stored wallpapers
     */
    FavoritesDatabaseHelper database;
    /**
     * Grid layout manager
     */
    GridLayoutManager layoutManager;
    /**
     * Item count threshold to start pagination
     */
    int visibleThreshold = 6;
    /**
     * First visible item position
     */
    int firstVisiblePosition, lastVisiblePosition;
    /**
     * Used to determine whether load is in progress
     */
    boolean loading;
    /**
     * Used to determine whether user has touched the list
     */
    boolean scrolled = false;
    /**
     * Used to keep track of whether bars are hidden or not
     */
    boolean barsHidden = false;
    /**
     * Used to keep track of whether bars are shown or not
     */
    boolean barsVisible = false;
    /**
     * Progress dialog
     */
    AlertDialog progressDialog;
    /**
     * Used to keep track of whether premium wallpapers are unlocked or not
     */
    boolean rewardUnlocked = false;
    /**
     * Used to keep track of whether reward ad is already requested or not
     */
    boolean adRequested = false;
    /**
     * Holds currently selected wallpaper
     */
    ArrayList selectedWallpapers = new ArrayList<>();
    private PreferenceHelper modePreferences;
    private int cachedCount = 0;
    /**
     * Page number of wallpaper list to load
     */
    int pageNumber = 1;
    TextView messageText;
    ImageView errorImage;
    View errorLayout;
    Button retryButton;
    RewardedVideoAd rewardedVideoAd;
    /**
     * Last error server status
     */
    int serverStatus = -1;

    /**
     * Adds one page of server JSON to items. If the response fails to parse, the error is only
     * logged, and the loading placeholder has already been removed.
     */
    void parseWallpapers(String response) {

        // The placeholder must be removed before cachedCount is read, so the new page is reported
        // starting from the correct index.
        if (items.contains(LOADING_ITEM)) {
            items.remove(LOADING_ITEM);
            adapter.notifyItemRemoved(items.size());
        }
        // Adapter count before this page is added. Zero means the first page, which gets a full
        // refresh instead of a partial notify.
        cachedCount = adapter.getItemCount();

        try {
            JSONObject object = new JSONObject(response.trim());
            if (object.has("count")) {
                totalCount = object.getInt("count");
            }
            // The header is removed and then re-added at index 0. This keeps it first only while
            // the promo banner is visible, and never present twice.
            if (items.contains(HEADER_ITEM)) items.remove(HEADER_ITEM);
            if (CommonUtils.isPromoBannerVisible() && !items.contains(HEADER_ITEM))
                items.add(0, HEADER_ITEM);
            JSONArray walls = object.getJSONArray("HD_WALLPAPER");
            WallpaperJsonParser.parseWallpapers(walls, items, loadedCount, BaseActivity.nativeVisible);
            // loadedCount is passed to the parser before it is advanced. For example, after two
            // pages of 20 it is 40 when the third page is parsed.
            loadedCount = loadedCount + walls.length();
            if (cachedCount > 0 && items.size() > 0) {
                adapter.notifyItemRangeInserted(cachedCount, items.size());
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The rewarded ad is requested again only after the last request has loaded or failed
     * (resetRewardState). Until then, calls only show the progress dialog.
     */
    void loadRewardAd(boolean showProgress) {
        if (!adRequested) {
            rewardedVideoAd.loadAd(getString(R.string.ad_reward_google_premium),
                    new AdRequest.Builder()
                            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                            .addTestDevice("C3523525F19AA4080AE0DF5BFB25A3B9")
                            .build());
            adRequested = true;
        }
        // Any earlier dialog is dismissed first, so only one non-cancelable dialog is ever on
        // screen.
        if (showProgress) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = new AlertDialog.Builder(getActivity()).create();
            progressDialog.setMessage("Loading reward video ad to unlock the Wallpaper");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    static void resetRewardState(FragmentWallpaperList list) {
        list.adRequested = false;
    }

    static void grantReward(FragmentWallpaperList list) {
        list.rewardUnlocked = true;
    }

    /**
     * Closes the reward progress dialog. After an unlock, the held wallpaper opens as well.
     */
    static void hideRewardDialog(FragmentWallpaperList list) {
        if (list.rewardUnlocked) {
            list.openSelectedWallpaper();
        } else if (list.progressDialog != null && list.progressDialog.isShowing()) {
            list.progressDialog.dismiss();
        }
    }

    /**
     * Local sources (3, 4, 5) never reach the network here; they load through reloadLocal.
     */
    final void loadPage() {
        errorLayout.setVisibility(View.GONE);

        if (!isLocalList()) {
            loading = true;
            // Reset so that a status left from an earlier request cannot decide the error message
            // for this one.
            serverStatus = -1;
            RequestParams params = new RequestParams();

            if (source == 2) {
                params.put("get_wallpaper_most_viewed", "");
            } else if (source == 9) {
                params.put("premium", "");
            } else {
                params.put("latest", "");
            }

            params.put("page", pageNumber);

            // The first page of source 2 uses pendingJson when it is set. showEmptyState then ends
            // the loading state, since no request is in flight.
            if (pageNumber == 1
                    && source == 2
                    && !TextUtils.isEmpty(pendingJson)) {
                {
                    String localPending = pendingJson;
                    parseWallpapers(localPending);
                    showEmptyState();
                    pendingJson = null;
                }
            } else {
                WallpaperListResponseHandler listResponseHandler =
                        new WallpaperListResponseHandler(this);
                ApiRequests.fetchWallpaper("", params, listResponseHandler);
            }
        }
    }

    /**
     * Ends the loading state. Only when items is empty does it show the error layout: the server
     * message if the network is up and serverStatus is not 0, otherwise the offline message.
     */
    final void showEmptyState() {
        loading = false;
        swipeRefresh.setRefreshing(false);
        if (items.isEmpty()) {
            errorLayout.setVisibility(View.VISIBLE);
            if (CommonUtils.isNetworkAvailable(getActivity()) && serverStatus != 0) {
                messageText.setText("Server not responding");
                errorImage.setImageResource(R.drawable.ic_server);
            } else {
                messageText.setText("No internet connectivity");
                errorImage.setImageResource(R.drawable.ic_no_wifi);
            }
        }
    }

    final boolean isLocalList() {
        return source == 3 || source == 4 || source == 5;
    }

    /**
     * Opens the selected premium wallpaper in the details screen
     */
    void openSelectedWallpaper() {
        // The progress dialog opened by loadRewardAd is closed before moving to the details
        // screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Opens only the chosen wallpaper, at index 0. The selection is then cleared so a later
        // unlock does not reopen it.
        if (!selectedWallpapers.isEmpty()) {
            WallpaperDetailsActivity.setWallpapers(selectedWallpapers);
            BaseActivity.openWallpaperDetails(getActivity(), 0, source, pageNumber, null, loadedCount, null);
            selectedWallpapers.clear();
        }
    }

    /**
     * Used to reset all values to default
     */
    @Override
    public final void resetState() {
        super.resetState();
        // With scrolled cleared, the bars ignore scrolling until the next touch.
        scrolled = false;
        barsHidden = false;
        barsVisible = false;
    }

    /**
     * Empties and hides the list before refilling it. LoadLocalWallpapersTask makes the recycler
     * visible again only when rows are found.
     */
    @SuppressLint("StaticFieldLeak")
    public final void reloadLocal() {
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        recyclerView.scrollToPosition(0);
        items.clear();
        adapter.notifyDataSetChanged();

        scrollOffset = 0;
        new LoadLocalWallpapersTask(this).execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper_list, container, false);

        // An argument bundle holding "from" is required; without arguments this line throws.
        source = getArguments().getInt("from");
        database = new FavoritesDatabaseHelper(getActivity());
        modePreferences = new PreferenceHelper(getActivity());

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewList);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        errorLayout = view.findViewById(R.id.layoutError);
        messageText = (TextView) view.findViewById(R.id.txtMessage);
        errorImage = (ImageView) view.findViewById(R.id.imgError);
        retryButton = (Button) view.findViewById(R.id.btnErrorRetry);
        adapter = new WallpaperListAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        // Two columns. GridSpanSizeLookup makes the full-width item types span both.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
        // The spinner is turned on before the first load; showEmptyState or the local task turns
        // it off.
        swipeRefresh.setRefreshing(true);
        loadPage();
        scrollOffset = 0;
        recyclerView.setOnTouchListener(new ListTouchListener(this));
        recyclerView.addOnScrollListener(new WallpaperScrollListener(this));
        adapter.listener = new WallpaperItemClickListener(this);

        // The reward ad exists only for source 9. Other sources keep rewardedVideoAd null, which
        // the lifecycle methods check for.
        if (source == 9) {
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
            rewardedVideoAd.setRewardedVideoAdListener(new WallpaperListRewardAdListener(this));
            loadRewardAd(false);
        }

        swipeRefresh.setOnRefreshListener(new RefreshListener(FragmentWallpaperList.this));
        retryButton.setOnClickListener(new ErrorRetryClickListener(this));
        return view;
    }

    /**
     * Releases the rewarded video ad
     */
    @Override
    public void onDestroy() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy(getActivity());
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.pause(getActivity());
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rewardedVideoAd != null) {
            rewardedVideoAd.resume(getActivity());
        }
        // Local lists are reloaded on every resume, so changes to likes, favorites or downloads
        // made elsewhere appear.
        if (isLocalList()) {
            reloadLocal();
        }
    }

    /**
     * Takes the pages the details pager loaded for this source (MainActivity hands them on): their
     * list, page and loaded count replace this page's, after the header when it is shown.
     */
    public final void takePage(ModelDataPassing passing) {
        boolean header = items.contains(HEADER_ITEM);
        items.clear();
        if (header) items.add(HEADER_ITEM);
        items.addAll(passing.listImages);
        pageNumber = passing.page;
        loadedCount = passing.totalCountInList;
        adapter.notifyDataSetChanged();
    }
}
