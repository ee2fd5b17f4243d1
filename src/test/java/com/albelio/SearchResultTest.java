/*
 * Runs searches through the home screen's toolbar MaterialSearchView and checks the SearchResult
 * screen against the test server's answers. Before each test it records how many requests the
 * server has already seen, so CategoryListingTest's requests() lists only this test's requests,
 * compared as whole query strings. The tests cover paging until the result count is reached, fresh
 * paging on a new query, and the no-result state with its Retry button. They also cover opening
 * details from a tile, and that a page loaded in details and posted through BusHelper reaches only
 * the list whose from code matches.
 */
package com.albelio;

import static com.albelio.CategoryListingTest.ids;
import static com.albelio.CategoryListingTest.requests;
import static com.albelio.CategoryListingTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.albelio.fragment.FragmentWallpaperList;
import com.albelio.model.ModelDataPassing;
import com.albelio.model.ModelWallpaper;
import com.albelio.utility.BusHelper;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.wallking.hd.wallpapers.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Search results, from a query submitted in the home screen's toolbar search box. */
public class SearchResultTest extends AppTest {

    @Before
    public void markRequests() {
        // The mark is a static on CategoryListingTest shared with its requests() helper, so it
        // must be reset before each test here.
        CategoryListingTest.seen = server.requests().size();
    }

    /** Types the query into the search box's field and presses the keyboard's search key. */
    static void submit(MaterialSearchView box, String query) {
        // The EditText is found by a depth-first search of the box's views; the search action goes
        // through onEditorAction, as the keyboard key would send it.
        EditText field = field(box);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static EditText field(View view) {
        // Returns the view itself if it is an EditText, else the first EditText found depth-first
        // in child order, or null when there is none; a view that is not a ViewGroup ends the loop
        // at once.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText field = field(((ViewGroup) view).getChildAt(i));
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    /** Opens the search from the home screen's toolbar, submits the query and waits for page 1. */
    static SearchResult search(MainActivity home, String query) {
        // The app bar item opens searchView before the query is submitted; isLoading clearing
        // means page 1 has arrived.
        home.findViewById(R.id.app_bar_search).performClick();
        submit(home.searchView, query);
        SearchResult results = follow(SearchResult.class);
        idleUntil(() -> !results.isLoading);
        return results;
    }

    @Test
    public void aToolbarQueryOpensItsResultsAndATileOpensDetails() {
        MainActivity home = startHome();
        SearchResult results = search(home, "sea");

        // Submitting must close the search box on the home screen.
        assertFalse(home.searchView.mIsSearchOpen);
        assertEquals(List.of("search_text=sea&page=1&show=test"), requests("search_text"));
        // Page 1 holds ten results, in the order the server returns them.
        assertEquals(List.of("25", "23", "21", "19", "17", "15", "13", "11", "9", "7"), ids(results.results));
        assertTrue(visibleTexts(results.getWindow().getDecorView()).contains("sea"));

        RecyclerView grid = results.findViewById(R.id.recyclerViewList);
        // The fourth tile, id "19", must open details with from 7 (search), the query, and
        // position 3.
        grid.getChildAt(3).findViewById(R.id.imgWallpaperList).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WallpaperDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(7, details.getIntExtra("from", -1));
        assertEquals("sea", details.getStringExtra("search_string"));
        assertEquals(3, details.getIntExtra("pos_list", -1));
        assertEquals("19", ((ModelWallpaper) WallpaperDetailsActivity.wallpaperList.get(3)).id);
    }

    @Test
    public void pagingStopsAtTheCountAndANewQueryPagesAfresh() {
        SearchResult results = search(startHome(), "sea");
        RecyclerView grid = results.findViewById(R.id.recyclerViewList);
        // Scrolling to the end asks for page 2; "sea" stops at 13 results, so there is no page 3
        // request.
        scrollToEnd(grid, () -> results.isLoading);
        assertEquals(List.of("search_text=sea&page=1&show=test", "search_text=sea&page=2&show=test"),
                requests("search_text"));
        assertEquals(13, ids(results.results).size());

        // A new query restarts at page 1; "pine" has 12 results over two pages, filtered below by
        // "search_text=pine".
        submit(results.searchView, "pine");
        idleUntil(() -> !results.isLoading);
        scrollToEnd(grid, () -> results.isLoading);
        assertEquals(List.of("search_text=pine&page=1&show=test", "search_text=pine&page=2&show=test"),
                requests("search_text=pine"));
        assertEquals(List.of("24", "22", "20", "18", "16", "14", "12", "10", "8", "6", "4", "2"), ids(results.results));
    }

    @Test
    public void noMatchSaysSoAndAQueryWithMatchesShowsTheGridAgain() {
        SearchResult results = search(startHome(), "nothing");
        View window = results.getWindow().getDecorView();
        RecyclerView grid = results.findViewById(R.id.recyclerViewList);
        assertTrue(visibleTexts(window).containsAll(List.of("No result found", "Retry")));
        assertFalse(grid.isShown());

        // Retry repeats the same page 1 request, so it appears twice and the message stays.
        results.findViewById(R.id.btnErrorRetry).performClick();
        idleUntil(() -> !results.isLoading);
        assertEquals(List.of("search_text=nothing&page=1&show=test", "search_text=nothing&page=1&show=test"),
                requests("search_text"));
        assertTrue(visibleTexts(window).contains("No result found"));

        // A query with matches must hide the message and show the grid with tiles.
        submit(results.searchView, "green");
        idleUntil(() -> !results.isLoading);
        assertFalse(visibleTexts(window).contains("No result found"));
        assertTrue(grid.isShown());
        assertTrue(grid.getChildCount() > 0);
    }

    @Test
    public void pagesLoadedInDetailsReachOnlyTheListTheyCameFrom() {
        MainActivity home = startHome();
        FragmentWallpaperList latest = (FragmentWallpaperList) home.pagerAdapter.instantiateItem(home.viewPager, 1);
        FragmentWallpaperList popular = (FragmentWallpaperList) home.pagerAdapter.instantiateItem(home.viewPager, 2);
        idleUntil(() -> latest.items.size() > 0 && popular.items.size() > 0);
        List<String> popularIds = ids(popular.items);
        SearchResult results = search(home, "sea");

        // As the details pager hands on Latest's page 2 (WallpaperPageLoadHandler).
        WallpaperDetailsActivity.setWallpapers(latest.items);
        ArrayList more = new ArrayList(WallpaperDetailsActivity.wallpaperListBackup);
        ModelWallpaper extra = new ModelWallpaper(1);
        extra.id = "15";
        more.add(extra);
        // From code 1 must reach only Latest: it gains "15" at index 10, while Popular is
        // unchanged and the search still has 10 results.
        BusHelper.post(passing(1, more, 2, 11));
        assertEquals("15", ids(latest.items).get(10));
        assertEquals(popularIds, ids(popular.items));
        assertEquals(10, ids(results.results).size());

        // From code 7, as the search details intent carried, must replace the results list and set
        // page 2 and loadedCount 11, still leaving Popular alone.
        BusHelper.post(passing(7, more, 2, 11));
        assertEquals(ids(more), ids(results.results));
        assertEquals(2, results.page);
        assertEquals(11, results.loadedCount);
        assertEquals(popularIds, ids(popular.items));
    }

    private static ModelDataPassing passing(int from, ArrayList list, int page, int count) {
        // Fills the fields the event's receivers read: the source list's code, the list, the page
        // reached and totalCountInList.
        ModelDataPassing passing = new ModelDataPassing();
        passing.from = from;
        passing.listImages = list;
        passing.page = page;
        passing.totalCountInList = count;
        return passing;
    }
}
