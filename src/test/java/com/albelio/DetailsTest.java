/*
 * Exercises the wallpaper details screen that a list tile opens: swiping between wallpapers,
 * paging, the related list, saving, sharing, like and favourite, the report dialog, the
 * full-screen viewer, the storage permission flow and the limit on running downloads. Each test
 * reaches the screen the way a user does, through startHome and a tile tap, then acts through
 * views, menu actions and synthetic touches. Results are read back from views, started intents,
 * toasts, the favourites database, files under Pictures/WallKing and the server's counters and
 * request log. Downloads run as background tasks tracked in
 * WallpaperDownloadUtils.activeDownloads, and each test waits for that map to empty before the
 * next one starts.
 */
package com.albelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.albelio.fragment.FragmentWallpaperDetails;
import com.albelio.model.ModelCategory;
import com.albelio.utility.FavoritesDatabaseHelper;
import com.albelio.utility.PreferenceHelper;
import com.albelio.utility.WallpaperDownloadUtils;
import com.wallking.hd.wallpapers.R;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The details screen that a tile of a list opens (save, share, like, report, full screen).
 * details.txt has 23 sea wallpapers (category 1, ids 1-23) and 2 wood ones (category 2, ids
 * 24-25); the latest list starts at 25.
 */
public class DetailsTest extends AppTest {

    @Before
    public void loadDetailsData() throws Exception {
        // This runs after the base class has loaded testdata.txt, so details.txt is loaded on top
        // of it in every test.
        server.load(new InputStreamReader(DetailsTest.class.getResourceAsStream("/details.txt"), StandardCharsets.UTF_8));
    }

    /** A download left running would hold the AsyncTask queue that the next test's downloads use. */
    @After
    public void finishDownloads() {
        // idleUntil fails the test after 15 seconds if a download never ends.
        idleUntil(() -> WallpaperDownloadUtils.activeDownloads.isEmpty());
    }

    /** From the start to the home screen's page (1 Latest, 2 Popular), then a tap on its tile. */
    static WallpaperDetailsActivity openFromHome(int page, int tile) {
        MainActivity main = startHome();
        // Page 1 is Latest and page 2 is Popular; the pager's child at the same index is taken as
        // that page's view.
        main.viewPager.setCurrentItem(page);
        return tapTile(main.viewPager.getChildAt(page), tile);
    }

    static WallpaperDetailsActivity tapTile(View screen, int tile) {
        RecyclerView list = screen.findViewById(R.id.recyclerViewList);
        // Tiles appear only after the list has arrived; waiting for more than tile children keeps
        // getChildAt(tile) from returning null.
        idleUntil(() -> list.getChildCount() > tile);
        list.getChildAt(tile).findViewById(R.id.imgWallpaperList).performClick();
        WallpaperDetailsActivity details = follow(WallpaperDetailsActivity.class);
        // 100 ms of main-looper time lets the details pager create and lay out its first pages.
        idleFor(100);
        return details;
    }

    static FragmentWallpaperDetails page(WallpaperDetailsActivity details, int position) {
        // Reaches a page's fragment through the adapter; the download tests use this to press
        // buttons on pages 0 to 2, not only on the one in view.
        return (FragmentWallpaperDetails) details.pagerAdapter.instantiateItem(details.viewPager, position);
    }

    static View shown(WallpaperDetailsActivity details, int id) {
        // mCurItem is the pager's current index, so this finds the view on the wallpaper being
        // shown.
        return page(details, details.viewPager.mCurItem).getView().findViewById(id);
    }

    static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // Linear steps between the two points: a swipe from 280 to 40 moves 24 px per step.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        // The release comes 110 ms after the press, a 240 px move in about 100 ms, fast enough for
        // the pager to change page.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x1, y1, 0));
        // 700 ms of clock lets the pager's settle animation finish before the next step.
        idleFor(700);
    }

    /** A swipe to the next wallpaper (the screen is 320 px wide). */
    static void swipe(WallpaperDetailsActivity details) {
        // Moves 240 px leftward across the 320 px wide screen, to the next wallpaper.
        drag(details.viewPager, 280, 200, 40, 200);
    }

    static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + visibleTexts(root));
        }
        view.performClick();
        idleFor(100);
    }

    private static View find(View view, String text) {
        // Matches only a TextView that is shown and whose text is exactly the given string.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth-first search; the first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static boolean asked(String request) {
        // Searches the server's whole log, earlier tests' requests included, unlike
        // CategoryListingTest.requests, which counts only from the test's start.
        return server.requests().stream().anyMatch(r -> r.contains(request));
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static File saved(String name) {
        // Saved wallpapers are named by id, as WallKing/<id>.png under the public Pictures folder.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "WallKing/" + name);
    }

    static Intent started() {
        // Waits until some activity start is queued, then takes the oldest one; an earlier start
        // that is still queued would be returned instead of the one wanted.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static int tint(View icon) {
        // The icon's state is read from the colour of its PorterDuffColorFilter; the cast fails if
        // the icon has no filter.
        return ((PorterDuffColorFilter) ((ImageView) icon).getColorFilter()).getColor();
    }

    static Dialog openReport(WallpaperDetailsActivity details) {
        // Runs the toolbar's Report menu action directly, then returns the newest dialog shown.
        details.toolbar.getMenu().performIdentifierAction(R.id.menuReport, 0);
        idleFor(100);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void swipeCountsTheViewLoadsTheNextPageAndTheSheetOpensRelated() {
        WallpaperDetailsActivity details = openFromHome(1, 3);
        // The Latest list starts at 25, so its tile 3 is wallpaper 22.
        assertEquals("22", details.wallpaper.id);
        // The full-screen hint shows when details is opened from a home list; a details screen
        // opened from the related list shows it as GONE.
        assertEquals(View.VISIBLE, shown(details, R.id.layoutToolTipFullscreen).getVisibility());

        swipe(details);
        assertEquals("21", details.wallpaper.id);
        // Three seconds of main-looper time pass on wallpaper 21 before the server's view counter
        // is checked, so the view is counted only after the wallpaper has stayed in view.
        idleFor(3000);
        idleUntil(() -> server.views("21") == 211);
        swipe(details);
        swipe(details);
        // Two more swipes bring the pager to index 6 of 10, within four of the end, so page 2 is
        // requested and the adapter grows to 20.
        idleUntil(() -> details.pagerAdapter.getCount() == 20);
        assertTrue(asked("latest=&page=2&"));

        // Tapping the peek bar opens the related sheet for the wallpaper now shown, 19 (22, then
        // 21, 20, 19).
        shown(details, R.id.layoutPeekBottomSheet).performClick();
        idleFor(400);
        RecyclerView related = (RecyclerView) shown(details, R.id.recyclerViewListBottomSheet);
        idleUntil(() -> related.getChildCount() > 1);
        assertTrue(asked("contents%2F19&limit=20&related=categories&page=1&"));
        // The related list's second tile is wallpaper 22, which opens in a new details screen.
        related.getChildAt(1).findViewById(R.id.imgWallpaperList).performClick();
        WallpaperDetailsActivity similar = follow(WallpaperDetailsActivity.class);
        idleFor(100);
        assertEquals("22", similar.wallpaper.id);
        assertEquals(View.GONE, shown(similar, R.id.layoutToolTipFullscreen).getVisibility());
    }

    @Test
    public void saveDownloadsIntoPicturesWallKingOnce() {
        grantStorage();
        WallpaperDetailsActivity details = openFromHome(1, 0);
        View save = shown(details, R.id.imgDownloadImage);
        View ring = shown(details, R.id.circleProgressBarDownload);
        // While the download runs, the progress ring takes the place of the save button.
        save.performClick();
        assertEquals(View.VISIBLE, ring.getVisibility());
        assertEquals(View.GONE, save.getVisibility());

        idleUntil(() -> save.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ring.getVisibility());
        // Once the button is back, the file exists with content and the wallpaper is recorded as
        // downloaded.
        assertTrue(saved("25.png").length() > 0);
        assertEquals("25", ((com.albelio.model.ModelWallpaper) FavoritesDatabaseHelper.getDownloaded().get(0)).id);
        idleUntil(() -> server.downloads("25") == 6);

        // The second tap finds the wallpaper already saved, shows a toast and starts no download.
        save.performClick();
        assertEquals("Already saved", ShadowToast.getTextOfLatestToast());
        assertTrue(WallpaperDownloadUtils.activeDownloads.isEmpty());
    }

    @Test
    public void shareDownloadsThenOffersTheFileWithTheShareText() {
        grantStorage();
        WallpaperDetailsActivity details = openFromHome(1, 0);
        shown(details, R.id.layoutShareImage).performClick();

        // Sharing downloads the file first and then opens a chooser that wraps a send intent
        // carrying the file's Uri and the share text.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved("25.png")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(MyApplication.shareText, send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(saved("25.png").length() > 0);

        // With the file already saved, a second share opens the chooser again and runs no
        // download.
        shown(details, R.id.layoutShareImage).performClick();
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        assertTrue(WallpaperDownloadUtils.activeDownloads.isEmpty());
    }

    @Test
    public void likeAndFavouriteToggleAndCheckOpensMyCollectionOnThatTab() {
        WallpaperDetailsActivity details = openFromHome(1, 0);
        View content = details.findViewById(android.R.id.content);
        int active = details.getColor(R.color.colorIconActive);
        int plain = details.getColor(R.color.colorPrimary);
        View like = shown(details, R.id.imgLiked);
        View fav = shown(details, R.id.imgFav);

        like.performClick();
        assertTrue(FavoritesDatabaseHelper.isLiked("25"));
        assertEquals(active, tint(like));
        // The snackbar's CHECK opens MyCollection with extra_current 1 after a like and 2 after a
        // favourite.
        clickText(content, "CHECK");
        Intent collection = started();
        assertEquals(MyCollection.class.getName(), collection.getComponent().getClassName());
        assertEquals(1, collection.getIntExtra("extra_current", 0));
        like.performClick();
        assertFalse(FavoritesDatabaseHelper.isLiked("25"));
        assertEquals(plain, tint(like));

        fav.performClick();
        assertTrue(FavoritesDatabaseHelper.isFav("25"));
        assertEquals(active, tint(fav));
        clickText(content, "CHECK");
        assertEquals(2, started().getIntExtra("extra_current", 0));
        fav.performClick();
        assertFalse(FavoritesDatabaseHelper.isFav("25"));
        assertEquals(plain, tint(fav));
    }

    @Test
    public void reportLoadsTheReasonsFirstThenPostsTheMessage() {
        WallpaperDetailsActivity details = openFromHome(1, 0);
        // Before the report reasons have loaded, the menu shows a toast and not the report dialog,
        // while the reasons are fetched in the background.
        assertFalse(openReport(details) instanceof MaterialDialog);
        assertEquals("Wait while loading report config", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> !PreferenceHelper.getConfigRes().isEmpty());

        View dialog = openReport(details).getWindow().getDecorView();
        // Once the reasons are stored, the dialog lists them between its title and its buttons.
        assertEquals(Arrays.asList("Report", "Spam", "Broken image", "Cancel", "OK"), visibleTexts(dialog));
        clickText(dialog, "Broken image");
        ((EditText) dialog.findViewById(R.id.edtMessageReport)).setText("Blurry");
        clickText(dialog, "OK");
        idleUntil(() -> "Report submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Report report = server.reports().get(0);
        assertEquals(22, report.reasonId);
        assertEquals("25", report.mainId);
        // The message starts with the user's text, followed by version and OS details.
        assertTrue(report.message.startsWith("Blurry\n\n\n(Ver : 1.1\nOS : "));
        assertFalse(dialog.isShown());
    }

    @Test
    public void tapOnTheImageShowsTheThumbnailThenTheOriginalThenPans() throws Exception {
        WallpaperDetailsActivity details = openFromHome(1, 0);
        shown(details, R.id.imgWallpaperDetails).performClick();
        FullScreenImageActivity viewer = follow(FullScreenImageActivity.class);
        // The viewer's first child is the thumbnail image, shown while the full image loads.
        ImageView thumbnail = (ImageView) viewer.imageView.getChildAt(0);

        idleUntil(() -> thumbnail.getDrawable() != null && viewer.imageView.mImageView.getSWidth() > 0);
        // The thumbnail decodes at 180 px wide and the full image at 1080; once the full image is
        // ready the thumbnail is hidden.
        assertEquals(180, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
        assertEquals(1080, viewer.imageView.mImageView.getSWidth());
        assertEquals(View.GONE, thumbnail.getVisibility());
        Field center = viewer.imageView.mImageView.getClass().getDeclaredField("center");
        center.setAccessible(true);
        // The view starts with center x 160, half the 320 px screen, and after 11 s of clock it
        // has panned to 1080 - 160 = 920, the image's far side.
        assertEquals(160f, ((android.graphics.PointF) center.get(viewer.imageView.mImageView)).x, 0.5f);
        idleFor(11000);
        assertEquals(1080 - 160f, ((android.graphics.PointF) center.get(viewer.imageView.mImageView)).x, 0.5f);
    }

    // What the jobs rest on.

    @Test
    public void pagingStartsWithinFourOfTheEndAsksItsSourceAndStopsAfterAnEmptyPage() {
        // Popular's tile 3 opens at index 3; two swipes reach index 5, still more than four from
        // the end of 10, so page 2 is asked for only after the third swipe.
        WallpaperDetailsActivity popular = openFromHome(2, 3);
        swipe(popular);
        swipe(popular);
        assertFalse(asked("get_wallpaper_most_viewed=&page=2&"));
        swipe(popular);
        idleUntil(() -> popular.pagerAdapter.getCount() == 20);
        assertTrue(asked("get_wallpaper_most_viewed=&page=2&"));

        // Opens the Wood category listing directly, without the home screen; it holds only
        // wallpapers 24 and 25.
        ModelCategory wood = new ModelCategory(1);
        wood.id = "2";
        wood.name = "Wood";
        Activity listing = Robolectric.buildActivity(CategoryWiseListing.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryWiseListing.class).putExtra("model", wood)).setup().get();
        WallpaperDetailsActivity category = tapTile(listing.getWindow().getDecorView(), 0);
        // With two wallpapers, moving to index 1 is already within four of the end, so page 2 is
        // requested.
        swipe(category);
        idleUntil(() -> asked("cat_id=2&page=2&order_by=id&"));

        Activity search = Robolectric.buildActivity(SearchResult.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchResult.class).putExtra("search_string", "wood")).setup().get();
        WallpaperDetailsActivity found = tapTile(search.getWindow().getDecorView(), 0);
        swipe(found);
        // The search's page 2 comes back empty; after that, swiping back and forward asks for no
        // page 3 and the adapter keeps its 2 wallpapers.
        idleUntil(() -> found.loaded);
        assertTrue(asked("search_text=wood&page=2&"));
        drag(found.viewPager, 40, 200, 280, 200);
        swipe(found);
        assertFalse(asked("search_text=wood&page=3&"));
        assertEquals(2, found.pagerAdapter.getCount());
    }

    @Test
    public void withoutStoragePermissionTheRequestThenTheSettingsOrRationaleDialog() {
        WallpaperDetailsActivity details = openFromHome(1, 0);
        View save = shown(details, R.id.imgDownloadImage);
        save.performClick();
        // Without the permission, saving asks for it with request code 1.
        assertEquals(1, shadowOf(details).getLastRequestedPermission().requestCode);
        // The permission request also queues a started activity; it is taken off here so that
        // started() later returns the settings intent.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // The second save, with no rationale to show, opens a dialog whose Grant sends the user to
        // the app's settings page.
        save.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idleFor(100);
        assertEquals(Arrays.asList("Need Storage Permission", "This app needs storage permission.", "Cancel", "Grant"),
                visibleTexts(dialog.getWindow().getDecorView()));
        clickText(dialog.getWindow().getDecorView(), "Grant");
        Intent settings = started();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + details.getPackageName(), settings.getDataString());
        assertEquals("Go to Permissions to Grant Storage", ShadowToast.getTextOfLatestToast());

        // With a rationale to show, Grant asks for the permission again, with code 2 for share,
        // and granting it starts the download of 25.
        shadowOf(details.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        shown(details, R.id.layoutShareImage).performClick();
        dialog = ShadowDialog.getLatestDialog();
        idleFor(100);
        clickText(dialog.getWindow().getDecorView(), "Grant");
        assertEquals(2, shadowOf(details).getLastRequestedPermission().requestCode);
        grantStorage();
        details.onRequestPermissionsResult(2, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {0});
        assertTrue(WallpaperDownloadUtils.activeDownloads.containsKey("25"));
    }

    @Test
    public void aThirdDownloadWhileTwoRunIsTurnedAway() {
        grantStorage();
        // Tile 1 opens wallpaper 24, so pages 0, 1 and 2 hold wallpapers 25, 24 and 23.
        WallpaperDetailsActivity details = openFromHome(1, 1);
        page(details, 0).getView().findViewById(R.id.imgDownloadImage).performClick();
        page(details, 1).getView().findViewById(R.id.imgDownloadImage).performClick();
        // The second download is accepted as queued while the first still runs; a third is
        // refused, leaving two tasks.
        assertEquals("In Queue", ShadowToast.getTextOfLatestToast());
        page(details, 2).getView().findViewById(R.id.imgDownloadImage).performClick();
        assertEquals("Wait until previous download finish", ShadowToast.getTextOfLatestToast());
        assertEquals(2, WallpaperDownloadUtils.activeDownloads.size());

        idleUntil(() -> WallpaperDownloadUtils.activeDownloads.isEmpty());
        assertTrue(saved("25.png").exists() && saved("24.png").exists());
        assertFalse(saved("23.png").exists());
    }

    @Test
    public void cancelledDownloadsFreeTheirSlotsAndKeepNoFile() {
        grantStorage();
        WallpaperDetailsActivity details = openFromHome(1, 1);
        View save = page(details, 0).getView().findViewById(R.id.imgDownloadImage);
        save.performClick();
        page(details, 1).getView().findViewById(R.id.imgDownloadImage).performClick();
        idleFor(300);
        // cancel(true) on both running tasks frees their slots, shows the save button again, keeps
        // no partial files and lets a new download start.
        WallpaperDownloadUtils.activeDownloads.get("25").cancel(true);
        WallpaperDownloadUtils.activeDownloads.get("24").cancel(true);

        idleUntil(() -> WallpaperDownloadUtils.activeDownloads.isEmpty());
        assertEquals(View.VISIBLE, save.getVisibility());
        assertFalse(saved("25.png").exists() || saved("24.png").exists());
        page(details, 2).getView().findViewById(R.id.imgDownloadImage).performClick();
        assertTrue(WallpaperDownloadUtils.activeDownloads.containsKey("23"));
    }

    @Test
    public void reportRefusesNoReasonAndAnEmptyMessage() {
        WallpaperDetailsActivity details = openFromHome(1, 0);
        openReport(details);
        idleUntil(() -> !PreferenceHelper.getConfigRes().isEmpty());
        Dialog dialog = openReport(details);
        View view = dialog.getWindow().getDecorView();

        // OK with no reason chosen gives a toast; with a reason but an empty message the field
        // shows Required, the dialog stays open and no report is sent.
        clickText(view, "OK");
        assertEquals("Please select any report type", ShadowToast.getTextOfLatestToast());
        clickText(view, "Spam");
        clickText(view, "OK");
        assertEquals("Required", ((EditText) view.findViewById(R.id.edtMessageReport)).getError().toString());
        assertTrue(dialog.isShowing());
        assertFalse(asked("reports%2F"));
    }

    @Test
    public void relatedWallpapersPageOnScrollUntilAllAreLoaded() {
        // Tile 2 is wallpaper 23, whose related list is requested as contents%2F23.
        WallpaperDetailsActivity details = openFromHome(1, 2);
        shown(details, R.id.layoutPeekBottomSheet).performClick();
        idleFor(400);
        RecyclerView related = (RecyclerView) shown(details, R.id.recyclerViewListBottomSheet);
        idleUntil(() -> related.getChildCount() > 0);
        scrollToEnd(related);
        idleUntil(() -> asked("contents%2F23&limit=20&related=categories&page=2&"));
        FragmentWallpaperDetails fragment = page(details, details.viewPager.mCurItem);
        // The second scroll waits until page 2's request has finished, so it is not turned away by
        // a request still in flight.
        idleUntil(() -> !loading(fragment));
        scrollToEnd(related);
        assertFalse(asked("page=3&"));
        // Child order need not follow screen order, so the tile with the largest top is taken as
        // the last one; it is wallpaper 1.
        View last = null;
        for (int i = 0; i < related.getChildCount(); i++) {
            View child = related.getChildAt(i);
            if (child.findViewById(R.id.imgWallpaperList) != null && (last == null || child.getTop() > last.getTop())) {
                last = child;
            }
        }
        last.findViewById(R.id.imgWallpaperList).performClick();
        assertEquals("1", follow(WallpaperDetailsActivity.class).wallpaper.id);
    }

    /** Whether the fragment's related-list request is still out (its handler's onFinish() clears it). */
    static boolean loading(FragmentWallpaperDetails fragment) {
        try {
            // loading is private, so it is read through reflection.
            java.lang.reflect.Field field = FragmentWallpaperDetails.class.getDeclaredField("loading");
            field.setAccessible(true);
            return field.getBoolean(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void scrollToEnd(RecyclerView list) {
        // Each drag moves the list 280 px up; the loop ends once the list cannot scroll further
        // down.
        while (list.canScrollVertically(1)) {
            drag(list, 150, 300, 150, 20);
        }
    }
}
