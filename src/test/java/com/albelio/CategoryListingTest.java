/*
 * Drives the category listing through the real UI: each test starts the app from its launcher,
 * taps a category tile, then checks what the listing shows and the query strings the test server
 * received. The server's request log spans every test in the run, so the static seen, set before
 * each test, marks where this test's requests begin, and requests reads only from there. Pages
 * arrive from background threads, so the helpers wait on the listing's isLoading flag through
 * idleUntil rather than on fixed delays.
 */
package com.albelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.albelio.model.ModelWallpaper;
import com.albelio.utility.PreferenceHelper;
import com.sun.net.httpserver.HttpServer;
import com.wallking.hd.wallpapers.R;

import java.io.StringReader;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A category's wallpapers, from a tap on its tile on the home screen's Categories page. */
public class CategoryListingTest extends AppTest {
    /** How many requests the server had seen when the test began. */
    static int seen;

    @Before
    public void markRequests() {
        seen = server.requests().size();
    }

    /** The home screen, reached from the splash. */

    /** Taps the category tile at the position on the Categories page and waits for its first page. */
    static CategoryWiseListing openCategory(MainActivity home, int position) {
        // findViewById returns the first recyclerViewList under the pager, and these tests rely on
        // that being the Categories grid.
        RecyclerView tiles = home.findViewById(R.id.viewpager).findViewById(R.id.recyclerViewList);
        // Tiles exist only after the category list has arrived and been laid out; waiting for more
        // than position children keeps getChildAt(position) from returning null.
        idleUntil(() -> tiles.getChildCount() > position);
        tiles.getChildAt(position).findViewById(R.id.layoutCategoryHolder).performClick();
        // follow checks that CategoryWiseListing was the activity started and builds it with
        // setup, which is what sends its first page request.
        CategoryWiseListing listing = follow(CategoryWiseListing.class);
        idleUntil(() -> !listing.isLoading);
        return listing;
    }

    /** A finger drag of dy pixels over the view (up for dy > 0), slow enough not to fling. */
    static void drag(View view, int dy) {
        // All events share t as their down time, and each later event adds milliseconds to it, so
        // the gesture's speed comes from these offsets and not from the wall clock.
        long t = SystemClock.uptimeMillis();
        // An upward drag starts near the bottom edge and a downward one near the top, so the whole
        // path stays inside the view.
        float x = view.getWidth() / 2f, y = dy > 0 ? view.getHeight() - 10 : 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps 10 ms apart: for dy = 300 the finger is at y - 30, y - 60 and so on,
            // reaching y - 300 at t + 100.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
        }
        // The finger stays at the final point until t + 400 before lifting, so there is almost no
        // movement just before release and the grid does not fling.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 410, MotionEvent.ACTION_UP, x, y - dy, 0));
    }

    /** Scrolls the grid down to its end, letting each page it asks for arrive. */
    static void scrollToEnd(RecyclerView grid, BooleanSupplier loading) {
        // The loop always makes 15 drags; once the grid is at its end, further drags scroll
        // nothing, and pagingStopsAtTheCount shows they request nothing either.
        for (int i = 0; i < 15; i++) {
            drag(grid, 300);
            // Waiting after each drag lets a requested page land before the next drag, so pages
            // are asked for one at a time and in order.
            idleUntil(() -> !loading.getAsBoolean());
        }
    }

    /** The API requests the server saw that contain the text. */
    static List<String> requests(String text) {
        List<String> found = new ArrayList<>();
        List<String> all = server.requests();
        for (String request : all.subList(seen, all.size())) {
            if (request.contains(text)) {
                // Keeps only the query after '?': a request ending in
                // api.php?cat_id=1&page=1&order_by=id&show=test becomes
                // cat_id=1&page=1&order_by=id&show=test. With no '?', indexOf gives -1 and the
                // whole request is kept.
                found.add(request.substring(request.indexOf('?') + 1));
            }
        }
        return found;
    }

    /** The ids of the wallpapers in the list, in order, without loading and ad rows. */
    static List<String> ids(List<?> list) {
        List<String> ids = new ArrayList<>();
        for (Object item : list) {
            // Only rows of view type 1 are counted as wallpapers. The cast assumes every element
            // is a ModelWallpaper, the loading placeholder included.
            if (((ModelWallpaper) item).viewType == 1) {
                ids.add(((ModelWallpaper) item).id);
            }
        }
        return ids;
    }

    @Test
    public void aCategoryTileOpensItsWallpapersAndATileOpensDetails() {
        CategoryWiseListing listing = openCategory(startHome(), 0);

        assertEquals(List.of("cat_id=1&page=1&order_by=id&show=test"), requests("cat_id"));
        // The default order is newest id first: the first page holds 10 of the category's
        // wallpapers, 25 down to 7.
        assertEquals(List.of("25", "23", "21", "19", "17", "15", "13", "11", "9", "7"), ids(listing.wallpaperList));
        assertTrue(visibleTexts(listing.getWindow().getDecorView()).contains("Oceans"));
        RecyclerView grid = listing.findViewById(R.id.recyclerViewList);
        View second = grid.getChildAt(1);
        // The second tile starts at half the grid's width, so the grid has two columns.
        assertEquals(grid.getWidth() / 2, second.getLeft());

        second.findViewById(R.id.imgWallpaperList).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WallpaperDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen is told its source (6), the category id and the tapped index, 1.
        assertEquals(6, details.getIntExtra("from", -1));
        assertEquals("1", details.getStringExtra("category_id"));
        assertEquals(1, details.getIntExtra("pos_list", -1));
        // The details screen receives the listing's wallpapers through the static wallpaperList,
        // so index 1 is the same wallpaper 23 the tile showed.
        assertEquals("23", ((ModelWallpaper) WallpaperDetailsActivity.wallpaperList.get(1)).id);
    }

    @Test
    public void theSortChoiceIsStoredAndOrdersTheRequests() {
        MainActivity home = startHome();
        CategoryWiseListing listing = openCategory(home, 0);
        Spinner spinner = listing.findViewById(R.id.spinnerCategoryWise);
        // Index 1 is the Popular entry; choosing it reloads page 1 ordered by downloads.
        spinner.setSelection(1);
        idleUntil(() -> requests("cat_id").size() == 2 && !listing.isLoading);

        assertEquals("Popular", ShadowToast.getTextOfLatestToast());
        // The stored choice is the entry's id: 2 for Popular.
        assertEquals(2, PreferenceHelper.getSelectedCategory());
        assertEquals("cat_id=1&page=1&order_by=downloads&show=test", requests("cat_id").get(1));
        assertEquals(List.of("9", "1", "19", "11", "3", "21", "13", "5", "23", "15"), ids(listing.wallpaperList));

        // The choice holds for the next listing opened.
        openCategory(home, 1);
        // Index 2, since both earlier requests in this test were for category 1.
        assertEquals("cat_id=2&page=1&order_by=downloads&show=test", requests("cat_id").get(2));
    }

    @Test
    public void pagingStopsAtTheCount() {
        CategoryWiseListing listing = openCategory(startHome(), 0);
        scrollToEnd(listing.findViewById(R.id.recyclerViewList), () -> listing.isLoading);

        // Category 1 holds 13 wallpapers and a page holds 10, so page 2 returns the last 3 and no
        // page 3 is ever asked for.
        assertEquals(List.of("cat_id=1&page=1&order_by=id&show=test", "cat_id=1&page=2&order_by=id&show=test"),
                requests("cat_id"));
        assertEquals(List.of("25", "23", "21", "19", "17", "15", "13", "11", "9", "7", "5", "3", "1"),
                ids(listing.wallpaperList));
        // The loading placeholder is removed once paging stops, not left at the end of the list.
        assertFalse(listing.wallpaperList.contains(listing.loadingItem));
    }

    @Test
    public void aServerErrorShowsTheErrorAndRetryAndRefreshLoadAfresh() throws Exception {
        MainActivity home = startHome();
        // The home screen must have fetched its categories from the normal server before apiUrl is
        // redirected; otherwise the tiles themselves would fail to load.
        idleUntil(() -> requests("cat_list").size() == 1);
        String api = MyApplication.apiUrl;
        // Port 0 lets the system pick a free port; every request gets status 500 with no body
        // (length -1).
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // apiUrl is read whenever a request is built, so the listing's first page now goes to the
        // failing server.
        MyApplication.apiUrl = "http://127.0.0.1:" + failing.getAddress().getPort() + "/wallking/api.php?";
        CategoryWiseListing listing = openCategory(home, 0);
        // openCategory has already waited for the failed load to end, so the server can be stopped
        // here.
        failing.stop(0);
        View window = listing.getWindow().getDecorView();
        assertTrue(visibleTexts(window).containsAll(List.of("Server not responding", "Retry")));

        // With apiUrl restored, Retry reaches the normal server, and requests sees only this one
        // cat_id request because the failing server's hits never enter its log.
        MyApplication.apiUrl = api;
        listing.findViewById(R.id.btnErrorRetry).performClick();
        idleUntil(() -> !listing.isLoading);
        assertFalse(visibleTexts(window).contains("Retry"));
        assertEquals(List.of("cat_id=1&page=1&order_by=id&show=test"), requests("cat_id"));

        // A negative dy drags downward from the top, which is the pull-to-refresh gesture.
        drag(listing.findViewById(R.id.swipeRefresh), -400);
        idleUntil(() -> requests("cat_id").size() == 2 && !listing.isLoading);
        assertEquals("cat_id=1&page=1&order_by=id&show=test", requests("cat_id").get(1));
        // Refresh starts from page 1 again and replaces the list instead of appending to it: still
        // 10 wallpapers, and loadedCount is back at 10.
        assertEquals(10, ids(listing.wallpaperList).size());
        assertEquals(10, listing.loadedCount);
    }

    @Test
    public void pagesLoadedInDetailsComeBackAndPagingGoesOnFromThere() throws Exception {
        // Puts 25 wallpapers in category 1 (Oceans), so paging spans three pages: 10, 10 and 5.
        StringBuilder data = new StringBuilder("category|1|Oceans|0277BD\n");
        for (int id = 1; id <= 25; id++) {
            data.append("wallpaper|").append(id).append("|1|Wave ").append(id).append("|sea|01579B|1|1|0\n");
        }
        server.load(new StringReader(data.toString()));
        CategoryWiseListing listing = openCategory(startHome(), 0);
        RecyclerView grid = listing.findViewById(R.id.recyclerViewList);
        // The first tile is wallpaper 25, the newest.
        grid.getChildAt(0).findViewById(R.id.imgWallpaperList).performClick();
        WallpaperDetailsActivity details = follow(WallpaperDetailsActivity.class);
        // Moving the pager one page at a time up to index 6 puts it within four of the 10 loaded
        // wallpapers, which makes the details screen ask for page 2.
        for (int page = 1; page <= 6; page++) {
            details.viewPager.setCurrentItem(page);
        }
        idleUntil(() -> requests("cat_id").size() == 2 && !details.loading);

        // The page that the details screen loaded is added to the listing too: 20 wallpapers
        // ending at id 6, with pageNumber and loadedCount advanced to match.
        assertEquals(20, ids(listing.wallpaperList).size());
        assertEquals("6", ids(listing.wallpaperList).get(19));
        assertEquals(2, listing.pageNumber);
        assertEquals(20, listing.loadedCount);

        // Because the listing already counts page 2 as loaded, scrolling it asks only for page 3,
        // never for page 2 again.
        scrollToEnd(grid, () -> listing.isLoading);
        assertEquals(List.of("cat_id=1&page=1&order_by=id&show=test", "cat_id=1&page=2&order_by=id&show=test",
                "cat_id=1&page=3&order_by=id&show=test"), requests("cat_id"));
        assertEquals(25, ids(listing.wallpaperList).size());
    }
}
