/*
 * Runs SplashActivity under Robolectric in three cases. In the first, the server answers the
 * update request. In the second, a bound local port never answers. In the third, back is pressed
 * right after launch. Each case checks what the splash leaves behind: the stored update response,
 * whether and when it finished, and that no further activity starts afterwards.
 */
package com.albelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.albelio.utility.PreferenceHelper;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The splash fetches the update JSON and opens the home screen once. */
public class SplashTest extends AppTest {

    @Test
    public void splashStoresTheUpdateJsonAndOpensHomeOnce() {
        // The stored preference must later equal this exact string, so the splash is expected to
        // keep the response body unchanged.
        server.setUpdateJson("{\"native_details\":{\"visible\":true},\"update_dialog\":{\"store_version_code\":1,\"type\":\"none\",\"package\":\"\"}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(splash::isFinishing);

        assertEquals("{\"native_details\":{\"visible\":true},\"update_dialog\":{\"store_version_code\":1,\"type\":\"none\",\"package\":\"\"}}",
                PreferenceHelper.getUpdateRes());
        follow(MainActivity.class);
        // Three more seconds with nothing started means home was opened once, with no delayed
        // second start.
        idleFor(3000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withoutAnAnswerTheTimeoutOpensHomeOnce() throws Exception {
        // Port 0 picks a free port; nothing ever accepts or answers on it, so the request hangs
        // and only the splash's own delay can move it on.
        try (ServerSocket silent = new ServerSocket(0)) {
            MyApplication.updateUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/update";
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Nothing at 2900 ms but finishing at 3000 ms pins the delay between those two times.
            idleFor(2900);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            idleFor(100);
            assertTrue(splash.isFinishing());
            // With no answer, the stored update response stays the empty string.
            assertEquals("", PreferenceHelper.getUpdateRes());
        }
        follow(MainActivity.class);
        idleFor(6000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void backOnTheSplashCancelsTheRequestAndTheTimeout() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) {
            MyApplication.updateUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/update";
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            splash.onBackPressed();
            // The request handle must be finished at once, before any idling.
            assertTrue(splash.requestHandle.isFinished());
            idleFor(3000);
        }
        // The socket has closed by now, so the request may fail on a real network thread; half a
        // second of wall-clock idling lets such a callback run, and still nothing may start.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
