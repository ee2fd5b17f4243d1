package com.albelio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albelio.utility.AnalyticsTrackers;
import com.albelio.utility.BusHelper;
import com.albelio.utility.CommonUtils;
import com.albelio.utility.FavoritesDatabaseHelper;
import com.albelio.utility.PreferenceHelper;
import com.albelio.utility.WallpaperDownloadUtils;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Base of the app's tests. The stand-in server runs on standin.port, where native-lib's settings
 * point, and answers from the test data; after each test the process-wide state that a new app
 * process would not have is cleared, since Robolectric creates MyApplication again for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static StandInServer server;

    @Before
    public void loadServer() throws Exception {
        if (server == null) {
            server = StandInServer.start(Integer.getInteger("standin.port"));
        }
        server.load(new InputStreamReader(AppTest.class.getResourceAsStream("/testdata.txt"), StandardCharsets.UTF_8));
        server.setUpdateJson(UPDATE_JSON);
    }

    static final String UPDATE_JSON = "{\"native_details\":{\"visible\":false},"
            + "\"update_dialog\":{\"store_version_code\":2,\"type\":\"normal\",\"package\":\"\"},"
            + "\"promo_banner\":{\"visible\":false}}";

    @After
    public void endProcess() throws Exception {
        setStatic(AnalyticsTrackers.class, "instance", null);
        setStatic(FavoritesDatabaseHelper.class, "database", null);
        setStatic(CommonUtils.class, "interstitialAd", null);
        setStatic(CommonUtils.class, "adRequested", false);
        setStatic(BusHelper.class, "bus", new com.squareup.otto.Bus());
        PreferenceHelper.prefs = null;
        CommonUtils.interstitialCounter = 0;
        CommonUtils.promptCounter = 0;
        BaseActivity.nativeVisible = false;
        WallpaperDetailsActivity.wallpaperList.clear();
        WallpaperDetailsActivity.wallpaperListBackup.clear();
        WallpaperDetailsActivity.selectedWallpaperList.clear();
        WallpaperDownloadUtils.activeDownloads.clear();
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main thread's due tasks, answers from background threads included, until done. */
    static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread's clock run on, running what falls due. */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The app's start: the activity the manifest names as launcher, followed from the splash to
     * the home screen.
     */
    static MainActivity startHome() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (!SplashActivity.class.getName().equals(launcher.getComponent().getClassName())) {
            throw new AssertionError("the launcher is " + launcher.getComponent());
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        idleUntil(splash::isFinishing);
        return follow(MainActivity.class);
    }

    /** Starts the activity that the app's last startActivity asked for. */
    static <T extends Activity> T follow(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts the user sees on the screen, in layout order. */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
