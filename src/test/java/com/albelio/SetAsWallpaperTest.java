package com.albelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albelio.fragment.FragmentWallpaperList;
import com.albelio.model.ModelWallpaper;
import com.albelio.utility.WallpaperDownloadUtils;
import com.wallking.hd.wallpapers.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Set as wallpaper (SetAsWallpaper2 from the details screen) and the legacy set-as screen. The
 * screen is 320x470 px, so a wallpaper is 470 high; a 1080x1920 picture decodes to 264x470.
 */
public class SetAsWallpaperTest extends AppTest {
    static final int RED = Color.RED, BLUE = Color.BLUE;

    @Test
    public void setAsFromDetailsAppliesTheCropAndTheDeviceFrame() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = startHome();
        main.viewPager.setCurrentItem(1);
        View latest = ((FragmentWallpaperList) main.pagerAdapter.instantiateItem(main.viewPager, 1)).getView();
        idleUntil(() -> find(latest, R.id.imgWallpaperList) != null);
        find(latest, R.id.imgWallpaperList).performClick();
        WallpaperDetailsActivity details = follow(WallpaperDetailsActivity.class);
        idleFor(500);
        View page = ((android.support.v4.app.Fragment) details.pagerAdapter.instantiateItem(details.viewPager, details.viewPager.mCurItem)).getView();
        find(page, R.id.layoutSetAsImage).performClick();
        SetAsWallpaper2 screen = follow(SetAsWallpaper2.class);
        idleUntil(() -> screen.cropView.imageViewRef != null);
        draw(screen);

        // Not saved yet: the menu item downloads the picture, then sets the crop (mode 1).
        Bitmap crop = apply(screen);
        assertEquals(640, crop.getWidth(), 1);
        assertEquals(470, crop.getHeight());
        draw(screen);
        assertTrue(visibleTexts(screen.getWindow().getDecorView()).contains("Wallpaper has been set"));
        assertTrue(visibleTexts(screen.getWindow().getDecorView()).contains("CHECK"));

        clickText(screen, "FIXED");
        Bitmap frame = apply(screen);
        assertEquals(320, frame.getWidth());
        assertEquals(470, frame.getHeight());
    }

    @Test
    public void theCropRectKeepsItsRatioAndStaysInsideTheImage() throws Exception {
        SetAsWallpaper2 screen = savedAndOpened("1");
        // Mode 1 (2 x 320 / 470) centred on a picture red above and blue below: the wallpaper
        // shows both. Dragged far down, the rect stops at the image's bottom, ratio kept.
        Bitmap centred = apply(screen);
        assertColour(RED, centred.getPixel(320, 5));
        drag(screen.cropView, 160, 147, 160, 460);
        Bitmap dragged = apply(screen);
        assertEquals(640, dragged.getWidth(), 1);
        assertColour(BLUE, dragged.getPixel(2, 2));
        assertColour(BLUE, dragged.getPixel(dragged.getWidth() - 2, 467));

        // A pinch far out stays within the image's width, still at the ratio.
        pinch(screen.cropView, 160, 120, 300);
        Bitmap pinched = apply(screen);
        assertEquals(640, pinched.getWidth(), 1);
        assertColour(BLUE, pinched.getPixel(2, 467));
        assertColour(BLUE, pinched.getPixel(pinched.getWidth() - 2, 467));

        // Narrowed from the left, then its top-left corner pulled out in one move: the rect grows
        // only until it meets the image's left side, so the wallpaper's corner is the picture's.
        drag(screen.cropView, 86, 224, 126, 224);
        long t = SystemClock.uptimeMillis();
        screen.cropView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 126, 185, 0));
        screen.cropView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 66, 125, 0));
        screen.cropView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 66, 125, 0));
        Bitmap grown = apply(screen);
        assertEquals(640, grown.getWidth(), 1);
        assertColour(BLUE, grown.getPixel(2, 2));

        // Free (mode 3) starts with the whole image; its right edge dragged past the left one
        // stops at the least size, half the image.
        find(screen.getWindow().getDecorView(), R.id.modeFreeScrollable).performClick();
        assertEquals(264, apply(screen).getWidth(), 1);
        drag(screen.cropView, 233, 147, 10, 147);
        assertEquals(132, apply(screen).getWidth(), 1);
    }

    @Test
    public void thePickedModesAreStoredAndDecideWhatIsRendered() throws Exception {
        SetAsWallpaper2 screen = savedAndOpened("1");
        View root = screen.getWindow().getDecorView();
        // Mode 2 keeps the image's own ratio: a narrower rect is also shorter.
        find(root, R.id.imgModeEntireScrollable).performClick();
        drag(screen.cropView, 233, 147, 160, 147);
        Bitmap entire = apply(screen);
        assertEquals(264, entire.getWidth(), 1);
        assertEquals(470, entire.getHeight());

        clickText(screen, "FIXED");
        find(root, R.id.imgModeEntireFixed).performClick();
        Bitmap inside = apply(screen);
        assertEquals(320, inside.getWidth());
        assertColour(Color.BLACK, inside.getPixel(5, 235));
        assertColour(BLUE, inside.getPixel(160, 465));

        find(root, R.id.imgModeStandardFixed).performClick();
        assertColour(RED, apply(screen).getPixel(5, 5));

        // Mode 6 starts inside the frame, and a pinch zooms it up to covering it.
        find(root, R.id.modeFreeFixed).performClick();
        assertColour(Color.BLACK, apply(screen).getPixel(5, 235));
        pinch(screen.deviceView, 160, 180, 300);
        assertColour(RED, apply(screen).getPixel(5, 5));
        // Without an image view to wrap, a pinch moves nothing.
        screen.deviceView.setImageView(null);
        pinch(screen.deviceView, 160, 180, 300);

        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", 0).getInt("scrollable_mode", 0));
        assertEquals(6, RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", 0).getInt("fixed_mode", 0));
        // A new screen highlights and applies the stored modes.
        SetAsWallpaper2 next = savedAndOpened("1");
        View nextRoot = next.getWindow().getDecorView();
        assertTrue(find(nextRoot, R.id.imgModeEntireScrollable).getBackground() instanceof ColorDrawable);
        assertEquals(null, find(nextRoot, R.id.imgModeStandardScrollable).getBackground());
        assertTrue(find(nextRoot, R.id.modeFreeFixed).getBackground() instanceof ColorDrawable);
        assertEquals(264, apply(next).getWidth(), 1);
    }

    @Test
    public void withoutStorageItAsksThenAppliesTheSavedFile() throws Exception {
        // Saved earlier, but storage was taken away since: the preview comes from the URL.
        writePicture(WallpaperDownloadUtils.getWallpaperFile("2.png"));
        SetAsWallpaper2 screen = open(model("2"));
        int before = wallpaperId();
        shadowOf(screen).clickMenuItem(R.id.set_as_wallpaper);
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        shadowOf(screen).getNextStartedActivity(); // the system's prompt, left unanswered
        // Asked before: the second tap offers the app's settings.
        shadowOf(screen).clickMenuItem(R.id.set_as_wallpaper);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This app needs storage permission.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(-1).performClick();
        idleFor(100);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals(before, wallpaperId());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertColour(BLUE, wallpaperAfter(before).getPixel(320, 465));
        assertNotEquals("Already saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadOrAMissingFileSaysSoAndSetsNothing() throws Exception {
        ModelWallpaper missing = model("2");
        missing.thumbOriginal = missing.thumbOriginal.replace("/2.png", "/999.png");
        SetAsWallpaper2 screen = savedAndOpened("2");
        SetAsWallpaper2 failing = open(missing);
        int before = wallpaperId();
        shadowOf(failing).clickMenuItem(R.id.set_as_wallpaper);
        idleUntil(() -> "Failed to set Wallpaper".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The saved file is gone by the time the user applies it.
        ShadowToast.reset();
        assertTrue(WallpaperDownloadUtils.getWallpaperFile("2.png").delete());
        shadowOf(screen).clickMenuItem(R.id.set_as_wallpaper);
        idleUntil(() -> "Failed to set Wallpaper".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, wallpaperId());
    }

    @Test
    public void theLegacyScreenSetsTheCropAndTheFrame() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        writePicture(picture);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetAsWallpaper.class).putExtra("image_path", picture.getPath());
        SetAsWallpaper screen = Robolectric.buildActivity(SetAsWallpaper.class, intent).setup().get();
        idleUntil(() -> screen.cropView.imageViewRef != null);
        draw(screen);
        screen.findViewById(R.id.btnStandard).performClick();
        int first = wallpaperId();
        screen.findViewById(R.id.btnSetAsWallpaper).performClick();
        assertEquals(640, wallpaperAfter(first).getWidth(), 1);

        screen.findViewById(R.id.btnFixed).performClick();
        screen.findViewById(R.id.btnEntire).performClick();
        draw(screen);
        int second = wallpaperId();
        screen.findViewById(R.id.btnSetAsWallpaper).performClick();
        assertEquals(320, wallpaperAfter(second).getWidth());
        assertColour(Color.BLACK, wallpaper().getPixel(5, 235));
    }

    /** The wallpaper with the given id, as the server names it, saved as the app would save it. */
    static ModelWallpaper model(String id) {
        ModelWallpaper model = new ModelWallpaper(1);
        String base = "http://127.0.0.1:" + server.port() + "/img/";
        model.id = id;
        model.thumbOriginal = base + "wallpaper/" + id + ".png";
        model.thumb = base + "thumb/" + id + ".png";
        model.thumbMedium = base + "thumb600/" + id + ".png";
        return model;
    }

    /** With storage granted and a red-over-blue picture saved under the wallpaper's file name. */
    SetAsWallpaper2 savedAndOpened(String id) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        writePicture(WallpaperDownloadUtils.getWallpaperFile(id + ".png"));
        return open(model(id));
    }

    /** As the details screen's set-as button starts it. */
    static SetAsWallpaper2 open(ModelWallpaper model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetAsWallpaper2.class).putExtra("model", model);
        SetAsWallpaper2 screen = Robolectric.buildActivity(SetAsWallpaper2.class, intent).setup().get();
        idleUntil(() -> screen.cropView.imageViewRef != null);
        draw(screen);
        return screen;
    }

    static void writePicture(File file) throws Exception {
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        picture.eraseColor(BLUE);
        Paint red = new Paint();
        red.setColor(RED);
        new Canvas(picture).drawRect(0, 0, 1080, 960, red);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** JPEG may shift a channel a little. */
    static void assertColour(int expected, int pixel) {
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(expected) - Color.red(pixel)) < 12
                && Math.abs(Color.green(expected) - Color.green(pixel)) < 12 && Math.abs(Color.blue(expected) - Color.blue(pixel)) < 12);
    }

    static int wallpaperId() {
        return WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).getWallpaperId(WallpaperManager.FLAG_SYSTEM);
    }

    static Bitmap wallpaper() {
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    /** Taps the menu's set-as item and returns the wallpaper that WallpaperManager then holds. */
    static Bitmap apply(SetAsWallpaper2 screen) {
        int before = wallpaperId();
        shadowOf(screen).clickMenuItem(R.id.set_as_wallpaper);
        return wallpaperAfter(before);
    }

    /** Waits for a new wallpaper and the end of the task that set it (its dialog closed). */
    static Bitmap wallpaperAfter(int before) {
        idleUntil(() -> wallpaperId() != before && !ShadowDialog.getLatestDialog().isShowing());
        return wallpaper();
    }

    static void drag(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** Two fingers level with each other about (cx, cy), spread from span to span2. */
    static void pinch(View view, float cx, float cy, float span2) {
        long t = SystemClock.uptimeMillis();
        float span = 180;
        view.dispatchTouchEvent(pinchEvent(t, t, MotionEvent.ACTION_DOWN, 1, cx, cy, span));
        view.dispatchTouchEvent(pinchEvent(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, span));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(pinchEvent(t, t + 10 + 10 * i, MotionEvent.ACTION_MOVE, 2, cx, cy, span + (span2 - span) * i / 5));
        }
        view.dispatchTouchEvent(pinchEvent(t, t + 80, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, span2));
        view.dispatchTouchEvent(pinchEvent(t, t + 90, MotionEvent.ACTION_UP, 1, cx, cy, span2));
    }

    static MotionEvent pinchEvent(long down, long time, int action, int count, float cx, float cy, float span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = cx + (i == 0 ? -span : span) / 2;
            coords[i].y = cy;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static void clickText(Activity screen, String text) {
        for (View view : all(screen.getWindow().getDecorView())) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        draw(screen);
    }

    /** Lays out and draws the window, as the screen shows it; the previews measure when drawn. */
    static void draw(Activity screen) {
        idleFor(100);
        View window = screen.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    static View find(View root, int id) {
        for (View view : all(root)) {
            if (view.getId() == id) {
                return view;
            }
        }
        return null;
    }

    static java.util.List<View> all(View root) {
        java.util.List<View> views = new java.util.ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    views.add(group.getChildAt(j));
                }
            }
        }
        return views;
    }
}
