/*
 * Searches wallpapers for the query from the intent or saved state and shows the results in a
 * RecyclerView grid, requesting more pages as the user scrolls. loadResults resets the error state
 * and sends the request, while SearchResponseHandler, the scroll listener and the other listeners
 * receive this activity and work on its shared fields such as results, page, pendingPosition and
 * isLoading. Registration on BusHelper lets onEvent take over pages fetched elsewhere, and
 * onDestroy unregisters.
 */
package com.albelio;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.wallking.hd.wallpapers.R;
import com.albelio.adapter.WallpaperListAdapter;
import com.albelio.model.ModelWallpaper;
import com.albelio.utility.ApiRequests;
import com.albelio.utility.BusHelper;
import com.albelio.utility.EventHolder;
import com.squareup.otto.Subscribe;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

/**
 * Two-column grid of wallpapers matching query, loaded page by page through page.
 */
public class SearchResult extends BaseActivity {
    /**
     * The adapter is built on this same list, so changes made here appear only after a notify call
     * on adapter.
     */
    ArrayList results = new ArrayList();
    WallpaperListAdapter adapter;
    RecyclerView resultsView;
    View resultsHeader;
    boolean isLoading;
    ProgressBar progressBar;
    View emptyView;
    String query;
    Button retryButton;
    TextView messageText;
    ImageView errorImage;
    int currentPage = 0;
    int requestedPage = 0;
    int visibleThreshold = 6;
    final ModelWallpaper loadingItem = new ModelWallpaper(2);
    int totalCount = 0, pendingPosition = 0, loadedCount = 0, totalItemCount;
    int lastVisibleItem;
    int page = 1;
    int columnCount;
    /**
     * The last failure code; -1 while none. Every new load resets it.
     */
    int errorCode = -1;

    static void scrollToPosition(SearchResult result, int start) {
        result.adapter.notifyItemRangeInserted(start, result.results.size());
    }

    /**
     * Hides the error view, shows the grid and sets loading before the request goes out.
     * pendingPosition records the adapter state from before this page arrives.
     */
    final void loadResults() {
        emptyView.setVisibility(View.GONE);
        resultsView.setVisibility(View.VISIBLE);
        resultsHeader.setVisibility(View.VISIBLE);
        isLoading = true;
        errorCode = -1;
        // With 20 items already in the adapter this holds 20, the count from before the response
        // adds anything.
        pendingPosition = adapter.getItemCount();
        RequestParams requestParams = new RequestParams();
        requestParams.put("search_text", query);
        // The request uses page, not currentPage or requestedPage, so whatever advances page
        // decides which page this fetches.
        requestParams.put("page", page);
        ApiRequests.fetchWallpaper("", requestParams, new SearchResponseHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the empty-query check, so the early finish below still ends in
        // onDestroy, which unregisters.
        BusHelper.register(this);
        if (savedInstanceState != null) {
            query = savedInstanceState.getString("search_string");
        } else {
            query = getIntent().getStringExtra("search_string");
        }
        // A null or empty query ends the activity before any view is inflated; the return keeps
        // the view lookups below from running.
        if (TextUtils.isEmpty(query)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_search_result);
        resultsView = (RecyclerView) findViewById(R.id.recyclerViewList);
        resultsHeader = findViewById(R.id.resultsHeader);
        progressBar = (ProgressBar) findViewById(R.id.progressBarSearch);
        emptyView = findViewById(R.id.layoutError);
        messageText = (TextView) findViewById(R.id.txtMessage);
        errorImage = (ImageView) findViewById(R.id.imgError);
        retryButton = (Button) findViewById(R.id.btnErrorRetry);
        adapter = new WallpaperListAdapter(this, results);
        resultsView.setAdapter(adapter);
        getApplicationContext();
        // Two columns; SearchSpanSizeLookup decides how many of them each item spans.
        GridLayoutManager layoutManager = new GridLayoutManager(2);
        resultsView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new SearchSpanSizeLookup(this));
        resultsView.addOnScrollListener(new SearchScrollListener(this, layoutManager));
        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchOverlay = findViewById(R.id.transparentSearchOverlay);
        searchView.setBackIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.back_arrow));
        searchView.setCloseIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.close));
        searchView.setHintTextColor(Color.LTGRAY);
        searchView.b();
        searchView.post(new ResetSearchViewRunnable(this));
        searchView.setOnFocusChangeListenerCustom(new SearchFocusListener(this));
        searchOverlay.setOnClickListener(new ClearFocusClickListener(this));
        searchView.setOnBackClick(new BackClickListener(this));
        searchView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        searchView.setOnQueryTextListener(new SearchTextSubmitListener(this));
        // Shown before the first request, so it is visible while page 1 loads.
        progressBar.setVisibility(View.VISIBLE);
        loadResults();
        retryButton.setOnClickListener(new RetryClickListener(this));
        adapter.listener = new SearchWallpaperClickListener(this);
    }

    /**
     * Pages the details pager loaded for this screen's source (7) come back on BusHelper: their
     * list, page and loaded count replace this screen's, so paging continues from there.
     */
    @Subscribe
    public void onEvent(EventHolder holder) {
        if (holder.event.from == 7) {
            results.clear();
            results.addAll(holder.event.listImages);
            page = holder.event.page;
            loadedCount = holder.event.totalCountInList;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        BusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so that a recreated activity reads the query from savedInstanceState instead of
        // the intent.
        outState.putString("search_string", query);
        super.onSaveInstanceState(outState);
    }
}
