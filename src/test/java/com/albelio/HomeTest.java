/*
 * Robolectric tests that launch MainActivity against the shared test server and drive its home
 * screen: pager tabs, category and wallpaper lists, drawer, search, update dialog, back presses
 * and error views. Each test calls home, which records how many requests and dialogs already
 * exist, loads homedata.txt with the chosen update JSON and then launches. The static counters
 * sent and dialogs let requests and updateDialog see only what came after the latest launch, so
 * they must be set before startHome runs. Helpers turn pager positions into fragments and lists,
 * synthesize drags and scrolls, and pop started intents.
 */
package com.albelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.fragment.FragmentWallpaperList;
import com.albelio.model.ModelCategory;
import com.albelio.model.ModelWallpaper;
import com.albelio.utility.CommonUtils;
import com.wallking.hd.wallpapers.R;

import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen, its categories, latest and popular grids, the drawer and
 * the search box, reached from the launcher against the stand-in server with homedata.txt
 * (7 categories, 25 wallpapers: three pages of latest, 10 a page).
 */
public class HomeTest extends AppTest {
    /**
     * A complete "key":value fragment for update's extra argument that makes the promo banner
     * visible; the latest grid is expected to show its title, desc and an Install label as row 0,
     * and its storeLink becomes the data of the view intent.
     */
    static final String PROMO = "\"promo_banner\":{\"visible\":true,\"appIcon\":\"\",\"title\":\"Wall Maker\","
            + "\"desc\":\"Make your own\",\"storeLink\":\"https://play.google.com/store/apps/details?id=com.example.maker\","
            + "\"colorRight\":\"FF5722\"}";

    /** Launches the app with this update JSON and follows the splash to the home screen. */
    MainActivity home(String updateJson) throws Exception {
        // The server keeps its request log across launches, and
        // theUpdateDialogFollowsStoreVersionCodeAndType launches five times, so counting from here
        // keeps earlier launches out of requests().
        sent = server.requests().size();
        server.load(new InputStreamReader(HomeTest.class.getResourceAsStream("/homedata.txt"), StandardCharsets.UTF_8));
        server.setUpdateJson(updateJson);
        // Same baseline for dialogs, so updateDialog cannot find a dialog left over from an
        // earlier launch in the same test.
        dialogs = ShadowDialog.getShownDialogs().size();
        return startHome();
    }

    /**
     * extra is appended after a comma as another top-level member, so it must carry no leading
     * comma; update(3, "force", "\"promo_banner\":{\"visible\":false}") yields an update_dialog
     * with store_version_code 3, type force and package com.example.newer, plus a hidden promo.
     */
    static String update(int storeVersionCode, String type, String extra) {
        return "{\"native_details\":{\"visible\":false},\"update_dialog\":{\"store_version_code\":" + storeVersionCode
                + ",\"type\":\"" + type + "\",\"package\":\"com.example.newer\"}," + extra + "}";
    }

    static View page(MainActivity main, int position) {
        // instantiateItem returns the adapter's fragment for that pager position; getView stays
        // null until that fragment has built its view, so callers use this only after the launch
        // has settled.
        return ((Fragment) main.pagerAdapter.instantiateItem(main.viewPager, position)).getView();
    }

    static RecyclerView list(MainActivity main, int position) {
        return page(main, position).findViewById(R.id.recyclerViewList);
    }

    static FragmentWallpaperList grid(MainActivity main, int position) {
        // Only position 1, the latest grid, is used this way; position 0 holds the categories
        // list.
        return (FragmentWallpaperList) main.pagerAdapter.instantiateItem(main.viewPager, position);
    }

    /** A finger moved across the view from one point to another, in ten steps. */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // Every event shares down time t, the ten moves are 20 ms apart and the up comes at t +
        // 400, so speed depends only on distance, e.g. 25 px per 20 ms for a 250 px scroll.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Step i sits at from + (to - from) * i / 10, so step 10 lands exactly on the up
            // position.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, toX, toY, 0));
        // Lets flings, animations and any loading the gesture started run before the caller
        // asserts.
        idleFor(500);
    }

    static void scroll(View list, float dy) {
        // A positive dy drags the finger up from y 300 to 300 - dy, moving content toward the end;
        // a negative one drags down from 40 to 40 - dy. scroll(list, 250) runs 300 to 50,
        // scroll(list, -100) runs 40 to 140, and -2000 ends at 2040, which returns a list to its
        // top.
        drag(list, 100, dy > 0 ? 300 : 40, 100, dy > 0 ? 300 - dy : 40 - dy);
    }

    static Intent started() {
        // Each call removes one intent from the application's queue of started activities and
        // returns null when none is queued, which is how tests assert that nothing started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Returns the first direct child whose visibleTexts contain text; the error lists the group's
     * texts so a failing lookup shows what was there.
     */
    static View childWithText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (visibleTexts(group.getChildAt(i)).contains(text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no " + text + " in " + visibleTexts(group));
    }

    /**
     * Index into server.requests() where the current launch begins.
     */
    static int sent;

    /** How many requests since the launch had this in their query. */
    static int requests(String query) {
        int n = 0;
        List<String> all = server.requests();
        for (String request : all.subList(sent, all.size())) {
            // A substring match, so a query would also count any longer query it is a prefix of.
            n += request.contains(query) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void homeKeepsPagesAndBarInStepHidesTheBarAndGoesToTop() throws Exception {
        MainActivity main = home(UPDATE_JSON);
        // The first launch opens on the disclaimer dialog, which must be dismissed before the
        // pager is used.
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertEquals("Disclaimer", visibleTexts(disclaimer.getWindow().getDecorView()).get(0));
        disclaimer.dismiss();
        assertEquals(0, main.viewPager.getCurrentItem());

        main.findViewById(R.id.tab_opular).performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        // Checks that the tab selection follows a page change made by swiping, not only one made
        // by a tab click.
        drag(main.viewPager, 300, 200, 20, 200);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tab_latest).isSelected());
        assertFalse(main.findViewById(R.id.tab_opular).isSelected());

        RecyclerView latest = list(main, 1);
        idleUntil(() -> latest.getChildCount() > 0);
        // One 250 px scroll toward the end must slide the bottom bar down by 60 dp (within half a
        // pixel) and hide the fab; a 100 px scroll back restores it.
        scroll(latest, 250);
        assertEquals(CommonUtils.dpToPx(60, main), main.bottomBar.getTranslationY(), 0.5f);
        assertEquals(View.GONE, main.fab.getVisibility());
        scroll(latest, -100);
        assertEquals(0f, main.bottomBar.getTranslationY(), 0.5f);

        // Scrolls until the fab appears, at most twelve times, so the assertion fails instead of
        // looping forever.
        for (int i = 0; i < 12 && main.fab.getVisibility() != View.VISIBLE; i++) {
            scroll(latest, 250);
        }
        assertEquals(View.VISIBLE, main.fab.getVisibility());
        // The fab click must bring the list back to its top and hide the fab again.
        main.fab.performClick();
        idleFor(2000);
        assertFalse(latest.canScrollVertically(-1));
        assertEquals(View.GONE, main.fab.getVisibility());

        // Launching a second MainActivity in this test must show no further dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void categoriesShowNamesAndImagesRefreshAndOpenTheirListing() throws Exception {
        MainActivity main = home(UPDATE_JSON);
        RecyclerView categories = list(main, 0);
        // Waits for both the first row and its loaded image, since names and images arrive
        // separately.
        idleUntil(() -> categories.getChildCount() > 0
                && ((ImageView) categories.getChildAt(0).findViewById(R.id.imgCategory)).getDrawable() != null);
        assertEquals("Oceans", ((TextView) categories.getChildAt(0).findViewById(R.id.txtCategory)).getText().toString());
        assertTrue(visibleTexts(categories).contains("Forests"));

        // Six scrolls reach the native ad container, which stays invisible; the Snow row must lie
        // below it.
        for (int i = 0; i < 6; i++) {
            scroll(categories, 250);
        }
        View ad = categories.findViewById(R.id.layoutFbNativeContainer);
        assertEquals(View.INVISIBLE, ad.getVisibility());
        View snow = childWithText(categories, "Snow");
        assertTrue(snow.getTop() > ad.getTop());
        snow.performClick();
        Intent listing = started();
        assertEquals(CategoryWiseListing.class.getName(), listing.getComponent().getClassName());
        // The tapped category travels as the serializable "model" extra; Snow is id 7, the last of
        // the seven.
        ModelCategory category = (ModelCategory) listing.getSerializableExtra("model");
        assertEquals("7", category.id);
        assertEquals("Snow", category.name);

        // Back at the top, one cat_list request so far; a pull from y 20 to 340 on the swipe
        // layout must send a second and reload.
        scroll(categories, -2000);
        assertEquals(1, requests("cat_list"));
        drag(page(main, 0).findViewById(R.id.swipeRefresh), 100, 20, 100, 340);
        idleUntil(() -> requests("cat_list") == 2 && categories.getChildCount() > 0);
        assertEquals("Oceans", ((TextView) categories.getChildAt(0).findViewById(R.id.txtCategory)).getText().toString());
    }

    @Test
    public void latestAndPopularPageOnShowThePromoAndOpenDetails() throws Exception {
        MainActivity main = home(update(2, "normal", PROMO));
        // The popular page has already requested its first page by the end of the launch.
        assertEquals(1, requests("get_wallpaper_most_viewed=&page=1"));
        main.findViewById(R.id.tab_latest).performClick();
        FragmentWallpaperList latest = grid(main, 1);
        idleUntil(() -> latest.recyclerView.getChildCount() > 0);
        assertEquals(1, requests("latest=&page=1"));
        assertEquals(List.of("Wall Maker", "Make your own", "Install"), visibleTexts(latest.recyclerView.getChildAt(0)));
        latest.recyclerView.getChildAt(0).findViewById(R.id.layoutBntPlayBg).performClick();
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.maker", store.getDataString());

        // Row 0 is the promo, so row 2 opens details; "from" is 1 and pos_list indexes the static
        // wallpaperList, expected to hold id 24 there.
        latest.recyclerView.getChildAt(2).findViewById(R.id.imgWallpaperList).performClick();
        Intent details = started();
        assertEquals(WallpaperDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("from", 0));
        assertEquals("24", ((ModelWallpaper) WallpaperDetailsActivity.wallpaperList.get(details.getIntExtra("pos_list", -1))).id);

        // While this block holds the server object's monitor, the list's last item is expected to
        // be a viewType 2 row, placed while page 2 is awaited.
        synchronized (server) {
            scroll(latest.recyclerView, 250);
            scroll(latest.recyclerView, 250);
            assertEquals(2, ((ModelWallpaper) latest.items.get(latest.items.size() - 1)).viewType);
        }
        // Once the lock is released page 2 arrives: 20 wallpapers, and the viewType 2 row is gone.
        idleUntil(() -> wallpapers(latest) == 20);
        assertEquals(1, requests("latest=&page=2"));
        assertNotEquals(2, ((ModelWallpaper) latest.items.get(latest.items.size() - 1)).viewType);

        scroll(latest.recyclerView, -3000);
        drag(latest.getView().findViewById(R.id.swipeRefresh), 100, 20, 100, 340);
        // Pulling to refresh requests page 1 again and cuts the list back to its first 10.
        idleUntil(() -> requests("latest=&page=1") == 2 && wallpapers(latest) == 10);
    }

    /**
     * Counts only viewType 1 items, so promo and viewType 2 rows are left out; every item is cast
     * to ModelWallpaper.
     */
    static int wallpapers(FragmentWallpaperList list) {
        int n = 0;
        for (Object item : list.items) {
            n += ((ModelWallpaper) item).viewType == 1 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void drawerOpensFromTheMenuIconAndEachRowDoesItsJob() throws Exception {
        MainActivity main = home(UPDATE_JSON);
        // Keeps the last ImageButton child of the toolbar; with none it stays null and the click
        // throws.
        View menuIcon = null;
        for (int i = 0; i < main.toolbar.getChildCount(); i++) {
            menuIcon = main.toolbar.getChildAt(i) instanceof ImageButton ? main.toolbar.getChildAt(i) : menuIcon;
        }
        menuIcon.performClick();
        idleFor(500);
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
        ViewGroup rows = main.findViewById(R.id.mDrawerList);
        // The drawer rows, exactly and in this order.
        assertEquals(List.of("Home", "My collection", "Share", "Rate", "Privacy Policy"), visibleTexts(rows));
        menuIcon.performClick();
        idleFor(500);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));

        // Share must close the drawer and start a chooser wrapping a share intent whose text
        // contains the app's package.
        tapRow(main, "Share");
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MyApplication.shareText, share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(MyApplication.shareText.contains("com.wallking.hd.wallpapers"));
        tapRow(main, "Rate");
        assertEquals("market://details?id=com.wallking.hd.wallpapers", started().getDataString());
        tapRow(main, "Privacy Policy");
        assertEquals(PrivacyPolicy.class.getName(), started().getComponent().getClassName());
        // Home starts nothing.
        tapRow(main, "Home");
        assertNull(started());
        main.drawerLayout.openDrawer(Gravity.START);
        idleFor(500);
        // Not done through tapRow, whose 500 ms wait would hide the delay: My collection starts
        // nothing at once and MyCollection after 200 ms.
        childWithText(rows, "My collection").performClick();
        assertNull(started());
        idleFor(200);
        assertEquals(MyCollection.class.getName(), started().getComponent().getClassName());
    }

    /** Opens the drawer, taps the row and lets the drawer close. */
    static void tapRow(MainActivity main, String row) {
        main.drawerLayout.openDrawer(Gravity.START);
        idleFor(500);
        childWithText(main.findViewById(R.id.mDrawerList), row).performClick();
        idleFor(500);
    }

    @Test
    public void theSearchItemOpensTheBoxAndSubmittingOpensSearchResult() throws Exception {
        MainActivity main = home(UPDATE_JSON);
        // The search item must open the box and show the overlay; the focused view is taken as its
        // text field and is null, failing at setText, if focus lies elsewhere.
        main.findViewById(R.id.app_bar_search).performClick();
        assertTrue(main.searchView.mIsSearchOpen);
        assertEquals(View.VISIBLE, main.searchOverlay.getVisibility());
        EditText field = main.searchView.findFocus() instanceof EditText ? (EditText) main.searchView.findFocus() : null;
        field.setText("blue sky");
        // Submitting through the search action must open SearchResult with the query and close the
        // box and overlay.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = started();
        assertEquals(SearchResult.class.getName(), search.getComponent().getClassName());
        assertEquals("blue sky", search.getStringExtra("search_string"));
        assertFalse(main.searchView.mIsSearchOpen);
        assertEquals(View.GONE, main.searchOverlay.getVisibility());
    }

    /**
     * Index into ShadowDialog.getShownDialogs() where the current launch begins.
     */
    static int dialogs;

    /** The update dialog shown since the last launch, or null. */
    static AlertDialog updateDialog() {
        AlertDialog found = null;
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (Dialog dialog : shown.subList(dialogs, shown.size())) {
            // Only showing dialogs whose texts contain "Update" match; the last match wins, so the
            // newest is returned.
            if (dialog.isShowing() && visibleTexts(dialog.getWindow().getDecorView()).contains("Update")) {
                found = (AlertDialog) dialog;
            }
        }
        return found;
    }

    @Test
    public void theUpdateDialogFollowsStoreVersionCodeAndType() throws Exception {
        String noPromo = "\"promo_banner\":{\"visible\":false}";
        home(update(2, "force", noPromo));
        assertNull(updateDialog());
        home(update(3, "none", noPromo));
        assertNull(updateDialog());

        // A normal dialog can be cancelled, its negative button reads Cancel and dismisses it
        // without finishing the activity.
        MainActivity main = home(update(3, "normal", noPromo));
        AlertDialog normal = updateDialog();
        assertTrue(shadowOf(normal).isCancelable());
        assertEquals("Cancel", normal.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        normal.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleFor(100);
        assertFalse(normal.isShowing());
        assertFalse(main.isFinishing());

        // A force dialog cannot be cancelled; its positive button opens the market page for
        // com.example.newer and finishes the activity.
        main = home(update(3, "force", noPromo));
        AlertDialog force = updateDialog();
        assertFalse(shadowOf(force).isCancelable());
        assertEquals("Exit", force.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        force.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertEquals("market://details?id=com.example.newer", started().getDataString());
        assertTrue(main.isFinishing());

        // The force dialog's Exit button finishes the activity without starting anything.
        main = home(update(3, "force", noPromo));
        updateDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleFor(100);
        assertTrue(main.isFinishing());
        assertNull(started());
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinTwoSeconds() throws Exception {
        MainActivity main = home(UPDATE_JSON);
        main.onBackPressed();
        idleFor(300);
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        idleFor(1700);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        idleFor(1900);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void latestStopsPagingAtTheServersCount() throws Exception {
        // The 25 wallpapers come as pages of 10, 10 and 5; the short page 3 must stop paging, so
        // page 4 is never requested. Each of the sixteen scrolls waits until no viewType 2 row
        // ends the list.
        MainActivity main = home(UPDATE_JSON);
        main.findViewById(R.id.tab_latest).performClick();
        FragmentWallpaperList latest = grid(main, 1);
        idleUntil(() -> wallpapers(latest) == 10);
        for (int i = 0; i < 16; i++) {
            scroll(latest.recyclerView, 300);
            idleUntil(() -> ((ModelWallpaper) latest.items.get(latest.items.size() - 1)).viewType != 2);
        }
        assertEquals(25, wallpapers(latest));
        assertEquals(1, requests("latest=&page=3"));
        assertEquals(0, requests("latest=&page=4"));
    }

    /**
     * The error message of that page, or null while its error layout is not visible.
     */
    static String error(MainActivity main, int position) {
        View page = page(main, position);
        return page.findViewById(R.id.layoutError).getVisibility() == View.VISIBLE
                ? ((TextView) page.findViewById(R.id.txtMessage)).getText().toString() : null;
    }

    /**
     * Taps retry on both pages and waits until both show expected, where null means both error
     * layouts are hidden.
     */
    static void retry(MainActivity main, String expected) {
        for (int position = 0; position < 2; position++) {
            page(main, position).findViewById(R.id.btnErrorRetry).performClick();
        }
        idleUntil(() -> Objects.equals(expected, error(main, 0)) && Objects.equals(expected, error(main, 1)));
    }

    @Test
    public void emptyListsSayWhyAndRetryReloads() throws Exception {
        String api = MyApplication.apiUrl;
        // A path the server does not serve makes both pages report that the server is not
        // responding.
        MyApplication.apiUrl = "http://127.0.0.1:" + server.port() + "/missing?";
        MainActivity main = home(UPDATE_JSON);
        idleUntil(() -> error(main, 0) != null && error(main, 1) != null);
        assertEquals("Server not responding", error(main, 0));
        assertEquals("Server not responding", error(main, 1));

        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, retry must show the connectivity message.
        shadowOf(network).setActiveNetworkInfo(null);
        retry(main, "No internet connectivity");
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // Binding port 0 and closing the socket leaves a local port nothing listens on; a refused
        // connection must show the same connectivity message.
        try (ServerSocket closed = new ServerSocket(0)) {
            MyApplication.apiUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        retry(main, "No internet connectivity");

        // apiUrl is static, so it is restored before the final retry, which must hide both errors
        // and load both lists.
        MyApplication.apiUrl = api;
        retry(main, null);
        idleUntil(() -> list(main, 0).getChildCount() > 0 && wallpapers(grid(main, 1)) == 10);
    }
}
