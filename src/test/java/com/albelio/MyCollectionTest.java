/*
 * Drives the My collection screen through Robolectric against a local store the tests fill
 * themselves: download() writes a small file into the wallpaper folder plus a downloaded row, and
 * insertFav() adds favourites. Tests open the screen from the home drawer or with the
 * "extra_current" extra. They then reach each tab's FragmentWallpaperList through the pager
 * adapter with page(). They check list order, the empty-tab message and its Find Some button, tab
 * label colours, scrolling back to the top on a repeat tap, and that clearing removes only the
 * open tab's records and, for downloads, the files. The helpers are static, so other tests such as
 * PagesAndPushTest reuse them.
 */
package com.albelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.albelio.fragment.FragmentWallpaperList;
import com.albelio.model.ModelWallpaper;
import com.albelio.utility.FavoritesDatabaseHelper;
import com.albelio.utility.WallpaperDownloadUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.wallking.hd.wallpapers.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My collection's Downloads and Favorites tabs over the local store. */
public class MyCollectionTest extends AppTest {
    /**
     * Label colour of the selected tab, as read by tabColor().
     */
    static final int WHITE = 0xFFFFFFFF;
    /**
     * Label colour a tab has while the other tab is selected.
     */
    static final int INACTIVE = 0xFFBBDEFB;

    /**
     * Runs before each test, so a helper is built on the test application before any static
     * FavoritesDatabaseHelper call in the tests or helpers; the instance itself is not kept.
     */
    @Before
    public void openStore() {
        new FavoritesDatabaseHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void fromTheDrawerDownloadsAreListedNewestFirstOpenAtTheTappedTileAndAnEmptyTabFindsSome() throws Exception {
        // Downloaded 1 then 2, so the newest-first order expected below is ["2", "1"].
        download(1);
        download(2);
        MainActivity home = startHome();
        tapDrawerRow(home, "My collection");
        // Lets the drawer click's work run before follow() picks up the started MyCollection.
        idleFor(200);
        MyCollection collection = follow(MyCollection.class);
        FragmentWallpaperList downloads = page(collection, 0);
        // Waits until both saved downloads have tiles in the grid before reading ids.
        idleUntil(() -> downloads.recyclerView.getChildCount() == 2);
        assertEquals(List.of("2", "1"), ids(downloads));
        // Tile index 1 is the second tile, which is wallpaper "1" in newest-first order, so the
        // details pager must be on that wallpaper.
        WallpaperDetailsActivity details = DetailsTest.tapTile(downloads.getView(), 1);
        assertEquals("1", ((ModelWallpaper) WallpaperDetailsActivity.wallpaperList.get(details.viewPager.mCurItem)).id);

        // Tab 1 is Favorites; nothing was favourited in this test, so it shows the empty message.
        tabs(collection).getTabAt(1).performClick();
        FragmentWallpaperList favorites = page(collection, 1);
        idleUntil(() -> visibleTexts(favorites.getView()).contains("You have no favorite wallpaper"));
        TextView findSome = favorites.getView().findViewById(R.id.btnErrorRetry);
        assertEquals("Find Some", findSome.getText().toString());
        findSome.performClick();
        Intent goHome = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), goHome.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks only that this flag is set, whatever other
        // flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, goHome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void theOpenTabIsLitAndTappingItAgainScrollsItsListToTheTop() {
        // Extra 1 (the like snackbar's) must select tab 0, Downloads, with its label in WHITE.
        MyCollection liked = open(1);
        assertEquals(0, liked.viewPager.mCurItem);
        assertEquals(WHITE, tabColor(liked, 0));

        // Eight favourites make the list long enough to scroll, so the drag below can move it off
        // the top.
        for (int id = 1; id <= 8; id++) {
            FavoritesDatabaseHelper.insertFav(wallpaper(id));
        }
        MyCollection collection = open(2);
        assertEquals(WHITE, tabColor(collection, 1));
        assertEquals(INACTIVE, tabColor(collection, 0));
        FragmentWallpaperList favorites = page(collection, 1);
        idleUntil(() -> favorites.recyclerView.getChildCount() > 0);
        // A negative dy moves content up, so afterwards canScrollVertically(-1) is true, meaning
        // the list is no longer at its top.
        drag(favorites.recyclerView, -500);
        assertTrue(favorites.recyclerView.canScrollVertically(-1));
        // Taps the tab that is already selected; the 1500 ms idle gives the scroll back to the top
        // time to finish.
        tabs(collection).getTabAt(1).performClick();
        idleFor(1500);
        assertFalse(favorites.recyclerView.canScrollVertically(-1));

        // Switching back to tab 0 swaps the two label colours.
        tabs(collection).getTabAt(0).performClick();
        idleFor(500);
        assertEquals(WHITE, tabColor(collection, 0));
        assertEquals(INACTIVE, tabColor(collection, 1));
    }

    @Test
    public void clearEmptiesOnlyTheOpenTabsSource() throws Exception {
        // Download 1 and favourite 2 are separate records, so clearing one tab can be checked
        // against the other.
        File saved = download(1);
        FavoritesDatabaseHelper.insertFav(wallpaper(2));
        MyCollection collection = open(2);
        FragmentWallpaperList favorites = page(collection, 1);
        idleUntil(() -> favorites.recyclerView.getChildCount() == 1);
        // Clearing with Favorites open must leave the download row and its file in place.
        shadowOf(collection).clickMenuItem(R.id.menu_clear);
        idleUntil(() -> visibleTexts(favorites.getView()).contains("You have no favorite wallpaper"));
        assertTrue(FavoritesDatabaseHelper.getFav().isEmpty());
        assertEquals(1, FavoritesDatabaseHelper.getDownloaded().size());
        assertTrue(saved.exists());

        tabs(collection).getTabAt(0).performClick();
        FragmentWallpaperList downloads = page(collection, 0);
        idleUntil(() -> downloads.recyclerView.getChildCount() == 1);
        // With Downloads open, clear shows a carbon ProgressDialog; the test waits until it closes
        // before checking that the file and row are gone.
        shadowOf(collection).clickMenuItem(R.id.menu_clear);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof carbon.dialog.ProgressDialog && progress.isShowing());
        idleUntil(() -> !progress.isShowing());
        assertFalse(saved.exists());
        assertTrue(FavoritesDatabaseHelper.getDownloaded().isEmpty());
        assertTrue(visibleTexts(downloads.getView()).contains("You haven't downloaded any wallpaper"));
        assertEquals(0, downloads.recyclerView.getChildCount());
    }


    /**
     * Looks only at the drawer's current child views and compares each row's textViewName exactly.
     * The first match is clicked and the method returns; with no match the test fails with an
     * AssertionError.
     */
    static void tapDrawerRow(BaseActivity activity, String title) {
        ListView drawer = activity.findViewById(R.id.mDrawerList);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View row = drawer.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.textViewName)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no drawer row " + title);
    }

    /** Opens My collection with the extra the like (1) or favourite (2) snackbar's CHECK sends. */
    static MyCollection open(int current) {
        // setup() creates, starts and resumes the activity before it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCollection.class)
                .putExtra("extra_current", current);
        return Robolectric.buildActivity(MyCollection.class, intent).setup().get();
    }

    static ModelWallpaper wallpaper(int id) {
        // Points every image URL at the test server's /img/ folders; for id 3, thumb ends
        // "thumb/3.png", thumbMedium "thumb600/3.png" and thumbOriginal "wallpaper/3.png".
        String img = "http://127.0.0.1:" + server.port() + "/img/";
        ModelWallpaper wallpaper = new ModelWallpaper(1);
        wallpaper.id = String.valueOf(id);
        wallpaper.thumb = img + "thumb/" + id + ".png";
        wallpaper.thumbMedium = img + "thumb600/" + id + ".png";
        wallpaper.thumbOriginal = img + "wallpaper/" + id + ".png";
        return wallpaper;
    }

    /** A saved wallpaper: its file in the wallpaper folder and its row, as a download leaves them. */
    static File download(int id) throws Exception {
        // The file is named after the id plus ".png" and holds three bytes; later checks look only
        // at whether it exists.
        File file = new File(WallpaperDownloadUtils.getWallpaperDir(), id + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        FavoritesDatabaseHelper.insertDownloaded(wallpaper(id));
        return file;
    }

    static FragmentWallpaperList page(MyCollection collection, int position) {
        // instantiateItem returns the pager's fragment for that position, which gives tests its
        // recyclerView and items; in these tests 0 is Downloads and 1 is Favorites.
        return (FragmentWallpaperList) collection.viewPager.mAdapter.instantiateItem(collection.viewPager, position);
    }

    static SmartTabLayout tabs(MyCollection collection) {
        return collection.findViewById(R.id.viewpagertabCollection);
    }

    static int tabColor(MyCollection collection, int position) {
        // Reads the current text colour of the txtCustomTab label inside the tab's view.
        return ((TextView) tabs(collection).getTabAt(position).findViewById(R.id.txtCustomTab)).getCurrentTextColor();
    }

    static List<String> ids(FragmentWallpaperList list) {
        List<String> ids = new ArrayList<>();
        // Keeps the order of the fragment's items, which the order assertions depend on.
        for (Object item : list.items) {
            ids.add(((ModelWallpaper) item).id);
        }
        return ids;
    }

    /** A slow finger drag by dy pixels (negative moves the content up). */
    static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Starts at the view's centre shifted by -dy/2, so the gesture straddles the middle; with
        // height 400 and dy -500 it starts at y 450 and ends at y -50.
        float y = view.getHeight() / 2f - dy / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten MOVE events 100 ms apart each add dy/10, and UP lands at y + dy at 1100 ms,
        // spreading the drag over 1.1 seconds.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
