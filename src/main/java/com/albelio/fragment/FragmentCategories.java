/*
 * Shows a pull-to-refresh list of categories fetched from the API. Creating the view shows the
 * refresh spinner and calls loadCategories, which clears the list the adapter reads and sends a
 * request. The response handler and the scroll, touch, refresh and retry listeners each receive
 * this fragment, so they all read and change the same fields and flags.
 */
package com.albelio.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.wallking.hd.wallpapers.R;
import com.albelio.adapter.CategoryAdapter;
import com.albelio.model.ModelCategory;
import com.albelio.utility.ApiRequests;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class FragmentCategories extends BaseFragment {
    /**
     * This is the list object given to CategoryAdapter. loadCategories clears it in place, so the
     * adapter keeps pointing at the same list when the data is reloaded.
     */
    ArrayList categories = new ArrayList();
    private RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    CategoryAdapter adapter;
    View errorLayout;
    TextView messageText;
    ImageView errorImage;
    private Button retryButton;
    /**
     * These load-state flags start false and resetState clears all three together.
     */
    boolean loaded = false, requested = false, failed = false;
    /**
     * A value of -1 means nothing is selected; each reload sets it back to -1.
     */
    int selectedPosition = -1;

    ModelCategory model = new ModelCategory(3);

    final void loadCategories() {
        // Hide any error from an earlier attempt before sending the new request.
        errorLayout.setVisibility(View.GONE);
        selectedPosition = -1;
        // Empty the list before the request goes out, so the new results replace the old ones
        // instead of being added after them.
        categories.clear();
        RequestParams hashmap = new RequestParams();
        hashmap.put("cat_list", "");
        // The handler gets the fragment so it can fill categories and update the views.
        ApiRequests.fetchWallpaper("", hashmap, new CategoriesResponseHandler(this));
    }

    @Override
    public void resetState() {
        super.resetState();
        loaded = false;
        requested = false;
        failed = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_wallpaper_list, container, false);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewList);
        errorLayout = view.findViewById(R.id.layoutError);
        messageText = (TextView) view.findViewById(R.id.txtMessage);
        errorImage = (ImageView) view.findViewById(R.id.imgError);
        retryButton = (Button) view.findViewById(R.id.btnErrorRetry);

        adapter = new CategoryAdapter(getActivity(), categories);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager());
        recyclerView.setOnTouchListener(new CategoriesTouchListener(this));

        // Show the spinner before the first request is sent.
        swipeRefresh.setRefreshing(true);
        loadCategories();

        // Attach the user-driven listeners after the first load has started.
        recyclerView.addOnScrollListener(new CategoriesScrollListener(this));
        swipeRefresh.setOnRefreshListener(new CategoriesRefreshListener(this));
        retryButton.setOnClickListener(new CategoriesRetryClickListener(this));

        return view;
    }

}
