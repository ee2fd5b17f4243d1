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

import java.util.ArrayList;

/**
 * Two-column grid of wallpapers matching searchText, loaded page by page through nextPage.
 */
public class SearchResult extends BaseActivity {
    ArrayList results = new ArrayList();
    WallpaperListAdapter resultAdapter;
    private RecyclerView recyclerView;
    boolean loading;
    ProgressBar progressBar;
    View errorLayout;
    String searchText;
    Button retryButton;
    TextView messageText;
    ImageView errorImage;
    int currentPage = 0;
    int requestedPage = 0;
    int lastPage = 6;
    final ModelWallpaper requestParams = new ModelWallpaper(2);
    int totalCount = 0;
    int lastVisibleIndex;
    int nextPage = 1;
    int columnCount;
    MaterialSearchView searchView2;
    View searchOverlay2;
    /**
     * -1 means no item is selected. Every new load resets it.
     */
    int selectedPosition = -1;

    static void updateResultRange(SearchResult result, int start) {
        result.resultAdapter.a(start, result.results.size());
    }

    /**
     * Hides the error view and sets loading before the request goes out. totalCount records the
     * adapter state from before this page arrives.
     */
    final void loadSearchResults() {
        errorLayout.setVisibility(View.GONE);
        loading = true;
        selectedPosition = -1;
        totalCount = resultAdapter.a();
        com.e.a.a.v requestParams = new com.e.a.a.v();
        requestParams.a("search_text", searchText);
        requestParams.a("page", nextPage);
        // The query carries search_text and page. SearchResponseHandler receives the result.
        ApiRequests.fetchWallpaper("", requestParams, new SearchResponseHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusHelper.register(this);
        // A saved query takes priority, so recreation keeps the current search. The intent extra
        // is used only on first creation.
        if (savedInstanceState != null) {
            searchText = savedInstanceState.getString("search_string");
        } else {
            searchText = getIntent().getStringExtra("search_string");
        }
        // A null or empty query closes the screen before any layout is set. The bus was already
        // registered, and onDestroy still unregisters it.
        if (TextUtils.isEmpty(searchText)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_search_result);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewList);
        progressBar = (ProgressBar) findViewById(R.id.progressBarSearch);
        errorLayout = findViewById(R.id.layoutError);
        messageText = (TextView) findViewById(R.id.txtMessage);
        errorImage = (ImageView) findViewById(R.id.imgError);
        retryButton = (Button) findViewById(R.id.btnErrorRetry);
        resultAdapter = new WallpaperListAdapter(this, results);
        recyclerView.setAdapter(resultAdapter);
        getApplicationContext();
        // Two columns. SearchSpanSizeLookup decides how many columns each item spans.
        GridLayoutManager layoutManager = new GridLayoutManager(2);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.g_4 = new SearchSpanSizeLookup(this);
        recyclerView.a(new SearchScrollListener(this, layoutManager));
        searchView2 = (MaterialSearchView) findViewById(R.id.search_view);
        searchOverlay2 = findViewById(R.id.transparentSearchOverlay);
        searchView2.setBackIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.back_arrow));
        searchView2.setCloseIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.close));
        searchView2.setHintTextColor(Color.LTGRAY);
        searchView2.b();
        searchView2.post(new SearchViewSetupRunnable(this));
        searchView2.setOnFocusChangeListenerCustom(new SearchFocusListener(this));
        searchOverlay2.setOnClickListener(new SearchOverlayClickListener(this));
        searchView2.setOnBackClick(new SearchBackClickListener(this));
        searchView2.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        searchView2.setOnQueryTextListener(new SearchQueryListener(this));
        // The spinner is shown before the first request.
        progressBar.setVisibility(View.VISIBLE);
        loadSearchResults();
        retryButton.setOnClickListener(new SearchRetryClickListener(this));
        resultAdapter.listener = new SearchResultItemListener(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no bus events reach a finishing activity.
        BusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under the same key onCreate reads back.
        outState.putString("search_string", searchText);
        super.onSaveInstanceState(outState);
    }
}
