/*
 * Lists the wallpapers of one category, passed in as a ModelCategory, in pages sorted by the order
 * saved in PreferenceHelper. onCreate builds the grid, sort spinner, swipe refresh and error
 * views, then starts the first load. loadWallpapers sends one page request whose handler receives
 * this activity, and the shared counters record what the adapter held beforehand. The category
 * survives recreation under "model", and the activity stays on BusHelper from onCreate until
 * onDestroy.
 */
package com.albelio;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wallking.hd.wallpapers.R;
import com.albelio.adapter.CategorySpinnerAdapter;
import com.albelio.adapter.WallpaperListAdapter;
import com.albelio.model.CategoryModel;
import com.albelio.model.ModelCategory;
import com.albelio.model.ModelWallpaper;
import com.albelio.utility.ApiRequests;
import com.albelio.utility.BusHelper;
import com.albelio.utility.EventHolder;
import com.albelio.utility.PreferenceHelper;
import com.squareup.otto.Subscribe;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class CategoryWiseListing extends BaseActivity {

    ModelCategory category;
    RequestHandle requestHandle;

    private RecyclerView recyclerView;
    private Spinner spinner;
    SwipeRefreshLayout swipeRefreshLayout;

    View errorLayout;
    TextView errorText;
    ImageView errorImage;
    private Button retryButton;

    WallpaperListAdapter wallpaperAdapter;
    ArrayList wallpaperList = new ArrayList();
    /**
     * Paging state shared with the scroll and response listeners; pageNumber is the page sent
     * with the next request.
     */
    int loadedCount = 0,
            loadingPage = 0,
            visibleThreshold = 6;
    final ModelWallpaper loadingItem = new ModelWallpaper(2);

    CategorySpinnerAdapter spinnerAdapter;
    ArrayList spinnerItems = new ArrayList();
    int spinnerSelectCount = 0;

    int previousTotal, totalCount, totalItemCount, lastVisibleItem;
    boolean isLoading;
    int pendingPosition = 0;
    int pageNumber = 1, errorCode = -1;

    /**
     * Passes positionStart and the current list size to notifyItemRangeInserted, so its count is
     * the whole list size.
     */
    static void updateListing(CategoryWiseListing listing, int positionStart) {
        listing.wallpaperAdapter.notifyItemRangeInserted(positionStart, listing.wallpaperList.size());
    }

    /**
     * A preference value of 1 selects position 0 (Latest), and any other value selects position 1
     * (Popular), matching the order in which onCreate fills spinnerItems.
     */
    final void onSortChanged() {
        if (PreferenceHelper.getSelectedCategory() == 1) {
            spinnerAdapter.setSelectedPosition(0);
            spinner.setSelection(0);
        } else {
            spinnerAdapter.setSelectedPosition(1);
            spinner.setSelection(1);
        }
    }

    /**
     * Hides the error view, marks loading, resets errorCode and stores the adapter's getItemCount()
     * in pendingPosition before any new items arrive.
     */
    final void loadWallpapers() {
        errorLayout.setVisibility(View.GONE);
        isLoading = true;
        errorCode = -1;
        pendingPosition = wallpaperAdapter.getItemCount();

        RequestParams params = new RequestParams();
        params.put("cat_id", category.id);
        params.put("page", pageNumber);

        // Uses the same preference test as onSortChanged: 1 sorts by id, and anything else
        // sorts by downloads.
        if (PreferenceHelper.getSelectedCategory() == 1) {
            params.put("order_by", "id");
        } else {
            params.put("order_by", "downloads");
        }

        // Keeps the pending request in requestHandle; each call replaces it.
        requestHandle = ApiRequests.fetchWallpaper("", params, new CategoryResponseHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusHelper.register(this);

        // Saved state takes priority over the intent, so a recreated activity keeps its category.
        if (savedInstanceState != null) {
            category = (ModelCategory) savedInstanceState.getSerializable("model");
        } else {
            category = (ModelCategory) getIntent().getSerializableExtra("model");
        }

        // Without a category the activity finishes before any view is set up, but it is already
        // registered on BusHelper, which onDestroy undoes.
        if (category == null) {
            finish();
        } else {
            setContentView(R.layout.activity_category_wise_listing);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getDelegate().getSupportActionBar().setTitle("");
            setupSearch();
            getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            recyclerView = (RecyclerView) findViewById(R.id.recyclerViewList);
            swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);

            errorLayout = findViewById(R.id.layoutError);
            errorText = (TextView) findViewById(R.id.txtMessage);
            errorImage = (ImageView) findViewById(R.id.imgError);
            retryButton = (Button) findViewById(R.id.btnErrorRetry);

            spinner = (Spinner) findViewById(R.id.spinnerCategoryWise);
            wallpaperAdapter = new WallpaperListAdapter(this, wallpaperList);
            recyclerView.setAdapter(wallpaperAdapter);

            GridLayoutManager layoutManager = new GridLayoutManager(2);
            recyclerView.setLayoutManager(layoutManager);
            layoutManager.setSpanSizeLookup(new CategoryGridSpanSizeLookup(this));

            // Latest is added first and Popular second, and onSortChanged relies on this
            // order.
            spinnerItems.add(new CategoryModel(1, "Latest", category.name));
            spinnerItems.add(new CategoryModel(2, "Popular", category.name));
            spinnerAdapter = new CategorySpinnerAdapter(this, spinnerItems);
            spinner.setAdapter(spinnerAdapter);
            android.support.v4.graphics.drawable.DrawableCompat.setTint(spinner.getBackground(),
                    ContextCompat.getColor(this, R.color.white));
            // The selection is restored before the selection listener is attached.
            onSortChanged();
            spinner.setOnItemSelectedListener(new CategorySpinnerSelectListener(this));

            recyclerView.addOnScrollListener(new CategoryScrollListener(this, layoutManager));

            // The refresh indicator is switched on before the first load, and the refresh and
            // retry listeners are attached after it.
            swipeRefreshLayout.setRefreshing(true);
            loadWallpapers();

            swipeRefreshLayout.setOnRefreshListener(new CategoryRefreshListener(this));
            retryButton.setOnClickListener(new CategoryRefreshClickListener(this));
            wallpaperAdapter.listener = new CategoryItemClickListener(this);
        }
    }

    /**
     * Pages the details pager loaded for this screen's source (6) come back on BusHelper: their
     * list, page and loaded count replace this screen's, so paging continues from there.
     */
    @Subscribe
    public void onEvent(EventHolder holder) {
        if (holder.event.from == 6) {
            wallpaperList.clear();
            wallpaperList.addAll(holder.event.listImages);
            pageNumber = holder.event.page;
            loadedCount = holder.event.totalCountInList;
            wallpaperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusHelper.unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under the same "model" key that onCreate reads first.
        outState.putSerializable("model", category);
        super.onSaveInstanceState(outState);
    }
}
