/*
 * Shows one wallpaper with download, share, set-as, like and favorite buttons, plus a bottom sheet
 * that lists related wallpapers page by page. onCreateView reads the model from the arguments,
 * binds the views, colors the buttons from disk and database state, and builds the sheet and its
 * adapter. onResume reloads the image from a downloaded file when one exists, and otherwise from
 * Glide's cache only. A running download for this id is kept in
 * WallpaperDownloadUtils.activeDownloads: the fragment attaches its listener in onCreateView and
 * detaches it in onDestroyView.
 */
package com.albelio.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.wallking.hd.wallpapers.R;
import com.albelio.SetAsWallpaper2;
import com.albelio.WallpaperDetailsActivity;
import com.albelio.adapter.WallpaperListAdapter;
import com.albelio.model.ModelWallpaper;
import com.albelio.utility.ApiRequests;
import com.albelio.utility.CircleProgressBar;
import com.albelio.utility.CommonUtils;
import com.albelio.utility.DownloadCallback;
import com.albelio.utility.FavoritesDatabaseHelper;
import com.albelio.utility.PreferenceHelper;
import com.albelio.utility.WallpaperDownloadTask;
import com.albelio.utility.WallpaperDownloadUtils;
import com.albelio.utility.WrapStaggeredGridLayoutManager;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.ArrayList;

public class FragmentWallpaperDetails extends BaseFragment {

    /**
     * Set when a download starts from a permission result.
     */
    WallpaperDownloadTask downloadTask;
    Handler handler = new Handler();
    FavoritesDatabaseHelper favoriteManager;
    public PreferenceHelper permissionManager;
    boolean firstLoad = true;
    private int fromPosition;
    ModelWallpaper wallpaper;
    public View toolTipView;
    private View imageHolder;
    ImageView wallpaperImage, downloadButton;
    CircleProgressBar downloadProgress;
    private ImageView shareButton, likeButton, favButton, setAsButton;
    /**
     * Taken from the host WallpaperDetailsActivity, so this fragment must be hosted by that
     * activity or the cast in onCreateView fails.
     */
    com.bumptech.glide.RequestManager glideManager;

    /**
     * Holds the related wallpapers shown in the sheet. The adapter reads this list, and
     * onCreateView clears it each time the view is built.
     */
    ArrayList similarWallpapers = new ArrayList<>();
    private LinearLayout bottomSheetLayout;
    public BottomSheetBehavior bottomSheet;
    int similarCount = 0, loadedCount = 0;
    private RecyclerView similarList;
    WallpaperListAdapter similarAdapter;
    TextView messageText;
    ProgressBar similarProgress;
    /**
     * Paging state: currentPage is sent as "page" and restarts at 1 in onCreateView.
     */
    int spanCount = 6;
    int maxPages, lastPage;
    final ModelWallpaper emptyModel = new ModelWallpaper(2);
    int totalItems = 0, currentPage = 1;
    /**
     * Set to false when a page request starts, which blocks further paging until it is set again.
     */
    boolean canLoadMore = false;
    /**
     * A value of -1 means no item is selected; each page request sets it back to -1.
     */
    int selectedItem = -1;
    ImageView upArrow, downArrow;
    private View peekLayout;
    View dimView;
    /**
     * Set to true when a related page is requested, and reset to false in onCreateView.
     */
    boolean loading;

    /**
     * This single listener is used for every download of this wallpaper, so onCreateView can
     * attach it again to a task that is still running.
     */
    DownloadCallback imageListener = new WallpaperDownloadListener(this);

    /**
     * Callers must put the ModelWallpaper under "extra_model" and an int under "from";
     * onCreateView reads both.
     */
    public static FragmentWallpaperDetails newInstance(Bundle args) {
        FragmentWallpaperDetails fragment = new FragmentWallpaperDetails();
        fragment.setArguments(args);
        return fragment;
    }

    // Requests the next page of wallpapers related to the shown one
    static void loadSimilarWallpapers(FragmentWallpaperDetails details, int limit) {
        // Clear the message and selection, and stop further paging before the request goes out.
        details.messageText.setVisibility(View.GONE);
        details.selectedItem = -1;
        details.canLoadMore = false;
        details.loading = true;
        // Record how many items are shown before this page arrives. For example, two pages of 6
        // give 12.
        details.totalItems = details.similarAdapter.getItemCount();
        RequestParams params = new RequestParams();
        params.put("limit", limit);
        params.put("related", "categories");
        params.put("page", details.currentPage);
        params.toString();
        // The path is "contents/" followed by the wallpaper id, with the query asking for items
        // that share categories. The handler also receives the limit.
        ApiRequests.fetchWallpaper("contents/" + details.wallpaper.id, params, new RelatedContentHandler(details, limit));
    }

    // Returns true when storage can be written; otherwise asks for the permission and returns false
    static boolean checkStoragePermission(FragmentWallpaperDetails details, Activity activity, int requestCode) {
        boolean granted = true;
        // Below API 23, permissions are granted at install, so the method skips straight to
        // returning true.
        if (Build.VERSION.SDK_INT >= 23
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // After an earlier denial the system suggests giving an explanation, so a dialog asks
            // the user before the request is made again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
                builder.setTitle("Need Storage Permission");
                builder.setMessage("This app needs storage permission.");
                builder.setPositiveButton("Grant", new StoragePermissionRequestListener(details, activity, requestCode));
                builder.setNegativeButton("Cancel", new PermissionDialogCancelListener(details));
                builder.show();
            } else if (PreferenceHelper.getBooleanPref(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
                builder.setTitle("Need Storage Permission");
                builder.setMessage("This app needs storage permission.");
                builder.setPositiveButton("Grant", new AppSettingsDialogListener(details, activity));
                builder.setNegativeButton("Cancel", new DialogCancelListener(details));
                builder.show();
            } else {
                // Otherwise ask the system directly; the answer arrives later with this
                // requestCode.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            }
            // This is recorded on every path where the permission is missing, whichever dialog was
            // shown.
            details.permissionManager.setFlag(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Returning false tells the caller to wait for the permission flow instead of carrying
            // on.
            granted = false;
        }
        return granted;
    }

    final void updateActionButtons() {
        // The file name is guessed from the original-size URL; a finished download is stored on
        // disk under that same name.
        String fileName = URLUtil.guessFileName(wallpaper.thumbOriginal, null, null);
        File file = WallpaperDownloadUtils.getWallpaperFile(fileName);

        // The active color marks a wallpaper that is already downloaded; a null or missing file
        // gets the primary color.
        if (file == null || !file.exists()) {
            downloadButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } else {
            downloadButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorIconActive));
        }
        downloadButton.setBackgroundResource(CommonUtils.getSelectableItemBackgroundId(getActivity()));
        shareButton.setBackgroundResource(CommonUtils.getSelectableItemBackgroundId(getActivity()));
        setAsButton.setBackgroundResource(CommonUtils.getSelectableItemBackgroundId(getActivity()));
        // The listeners are bound again on every call, and onResume calls this method, so changes
        // made while paused show up.
        downloadButton.setOnClickListener(new DetailsClickListener(this));
        shareButton.setOnClickListener(new DownloadClickListener(this));
        setAsButton.setOnClickListener(new DetailsSetWallpaperClickListener(this));
    }

    final void updateLikeButton() {
        // The liked state read here is handed to the listener. Calling this method again after a
        // change updates both the color and the listener.
        boolean isLiked = FavoritesDatabaseHelper.isLiked(wallpaper.id);
        if (isLiked) {
            likeButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorIconActive));
        } else {
            likeButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        }
        likeButton.setBackgroundResource(CommonUtils.getSelectableItemBackgroundId(getActivity()));
        likeButton.setOnClickListener(new DetailsLikeClickListener(this,isLiked));
    }

    final void updateFavButton() {
        // Same pattern as the like button: the favorite state read here is given to the new
        // listener.
        boolean isFav = FavoritesDatabaseHelper.isFav(wallpaper.id);
        if (isFav) {
            favButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorIconActive));
        } else {
            favButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        }
        favButton.setBackgroundResource(CommonUtils.getSelectableItemBackgroundId(getActivity()));
        favButton.setOnClickListener(new DetailsFavoriteClickListener(this,isFav));
    }


    /**
     * Pages of related wallpapers append to the list, so a new page has nothing to clear.
     */
    final void resetRelatedContent() {
    }

    public final void hideToolTip() {
        // Does nothing when the tooltip view is absent or already hidden.
        if (toolTipView != null && toolTipView.getVisibility() == View.VISIBLE) {
            toolTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper_details, container, false);


        permissionManager = new PreferenceHelper(getActivity());
        favoriteManager = new FavoritesDatabaseHelper(getActivity());
        // getArguments returns null when no bundle was set, and this call then throws, so
        // newInstance must be given a bundle containing "extra_model".
        wallpaper = (ModelWallpaper) getArguments().getSerializable("extra_model");
        fromPosition = getArguments().getInt("from");
        glideManager = ((WallpaperDetailsActivity) getActivity()).glideRequestManager;
        wallpaperImage = (ImageView) view.findViewById(R.id.imgWallpaperDetails);
        downloadButton = (ImageView) view.findViewById(R.id.imgDownloadImage);
        shareButton = (ImageView) view.findViewById(R.id.layoutShareImage);
        likeButton = (ImageView) view.findViewById(R.id.imgLiked);
        favButton = (ImageView) view.findViewById(R.id.imgFav);
        setAsButton = (ImageView) view.findViewById(R.id.layoutSetAsImage);
        bottomSheetLayout = (LinearLayout) view.findViewById(R.id.bottom_sheet);
        similarList = (RecyclerView) view.findViewById(R.id.recyclerViewListBottomSheet);
        upArrow = (ImageView) view.findViewById(R.id.imgUpBottomSheet);
        downArrow = (ImageView) view.findViewById(R.id.imgDownBottomSheet);
        peekLayout = view.findViewById(R.id.layoutPeekBottomSheet);
        dimView = view.findViewById(R.id.viewDimBgForBottomSheet);
        downloadProgress =(CircleProgressBar) view.findViewById(R.id.circleProgressBarDownload);
        imageHolder = view.findViewById(R.id.layoutImageAndToolTipHolderDetails);
        toolTipView = view.findViewById(R.id.layoutToolTipFullscreen);

        // The image area is square: its height is set to the screen width.
        imageHolder.getLayoutParams().height = CommonUtils.getScreenWidth(getActivity());


        wallpaperImage.setOnClickListener(new DetailsFullScreenClickListener(this));


        // The buttons depend on the model, so they are set up only after it is read.
        updateActionButtons();
        updateLikeButton();
        updateFavButton();


        messageText = (TextView) bottomSheetLayout.findViewById(R.id.txtMessage);
        similarProgress = (ProgressBar) bottomSheetLayout.findViewById(R.id.progressBarSimilarBottomSheet);

        // Reset paging so a rebuilt view starts again at page 1 with an empty list.
        similarWallpapers.clear();
        similarCount = 0;
        loadedCount = 0;
        loading = false;
        currentPage = 1;


        bottomSheet = BottomSheetBehavior.from(bottomSheetLayout);
        // The sheet is the screen height minus 100 dp. For example, a 1920 px screen at 3x density
        // gives 1920 − 300 = 1620 px.
        bottomSheetLayout.getLayoutParams().height = CommonUtils.getScreenHeight(getActivity()) - CommonUtils.dpToPx(100, getActivity());
        // Not hideable, so the sheet cannot be swiped fully off screen.
        bottomSheet.mHideable = false;

        upArrow.setVisibility(View.VISIBLE);
        downArrow.setVisibility(View.VISIBLE);
        // Both arrows stay visible and only their alpha differs: up is shown and down is hidden,
        // so alpha alone can switch between them.
        upArrow.setAlpha(1);
        downArrow.setAlpha(0);

        peekLayout.setOnClickListener(new DetailsBottomSheetToggleListener(this));


        dimView.setVisibility(View.VISIBLE);
        // The dim overlay is in the layout but fully transparent at first.
        dimView.setAlpha(0);
        // The callback receives the fragment so it can work with the arrows and the dim view as
        // the sheet moves.
        bottomSheet.mCallback = new DetailsBottomSheetCallback(this);

        similarAdapter = new WallpaperListAdapter(getActivity(), similarWallpapers);
        similarList.setAdapter(similarAdapter);
        WrapStaggeredGridLayoutManager layoutManager = new WrapStaggeredGridLayoutManager();
        similarList.setLayoutManager(layoutManager);
        // Taps on items in the sheet go to this listener, which is given the fragment.
        similarAdapter.listener = new DetailsItemSelectedListener(this);

        // The layout manager is passed along so the scroll listener can read item positions.
        similarList.addOnScrollListener(new DetailsStaggeredScrollListener(this,layoutManager));

        // If this wallpaper is still downloading, for example from before the view was rebuilt,
        // point the task's callback here and call onStart to show progress again.
        if (WallpaperDownloadUtils.activeDownloads.containsKey(wallpaper.id)) {
            WallpaperDownloadTask task = WallpaperDownloadUtils.activeDownloads.get(wallpaper.id);
            task.callback = imageListener;
            imageListener.onStart();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clear the Glide request tied to the image view as the view goes away.
        if (glideManager != null && wallpaperImage != null) {
            glideManager.clear(new com.bumptech.glide.ClearTarget(wallpaperImage));
        }

        // Detach from a running download so it no longer calls into this view. The task remains in
        // activeDownloads, where onCreateView can find it again.
        if (wallpaper != null && wallpaper.id != null && WallpaperDownloadUtils.activeDownloads.containsKey(wallpaper.id)) {
            WallpaperDownloadTask task = WallpaperDownloadUtils.activeDownloads.get(wallpaper.id);
            task.callback = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 10025 opens SetAsWallpaper2 with the model without checking the grant
        // results.
        if (requestCode == 10025) {
            Intent intent = new Intent(getActivity(), SetAsWallpaper2.class);
            intent.putExtra("model", wallpaper);
            startActivity(intent);
        } else {
            // Any other code means a download was waiting. It starts only if write permission is
            // now granted, and the request code is passed on to the download.
            int result = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED) {
                downloadTask = WallpaperDownloadUtils.download(getActivity(), wallpaper, requestCode, imageListener);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh the buttons in case a download finished while the fragment was paused.
        updateActionButtons();
        File file = WallpaperDownloadUtils.getWallpaperFile(WallpaperDownloadUtils.guessFileName(wallpaper.thumbOriginal));
        // Use the downloaded file when it exists and storage permission is granted; otherwise fall
        // back to the URL.
        if (file != null && file.exists() && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            glideManager.load(file).apply(new RequestOptions().centerCrop()).into(wallpaperImage);
        } else {
            Drawable drawable = wallpaperImage.getDrawable();
            // onlyFromCache means no network fetch, only a cached copy. The current drawable is
            // used as the placeholder so the image does not go blank while loading.
            RequestOptions options1 = new RequestOptions().onlyFromCache().centerCrop();
            if (drawable != null) {
                options1.placeholder(drawable);
            }
            RequestBuilder requestBuilder = glideManager.load(wallpaper.thumbOriginal).apply(options1);
            // The result of this cache-only load goes to a listener that is given the fragment.
            requestBuilder.requestListener = new DetailsImageLoadListener(this);
            requestBuilder.into(wallpaperImage);
        }
    }
}
