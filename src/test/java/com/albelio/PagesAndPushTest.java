/*
 * Exercises the privacy policy and more apps WebView screens and the push path. The WebView tests
 * check the URLs loaded, when progress bars hide, and how more apps routes links. Play details
 * links become an ACTION_VIEW market: intent while an activity can take it; other links, and that
 * fallback, load in the WebView, and a load error raises a toast. The push test feeds a Bundle to
 * NotificationExtenderService.receive. It then starts NotificationExtenderBareBonesExample with
 * the resulting intent and reads the posted notification by its id.
 */
package com.albelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.onesignal.NotificationExtenderService;
import com.wallking.hd.wallpapers.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The privacy policy and more apps pages, and push notifications. */
public class PagesAndPushTest extends AppTest {
    static final String PLAY = "https://play.google.com/store/apps/details?id=com.example.app";

    @Test
    public void privacyPolicyFromTheDrawerLoadsThePrivacyPage() {
        MainActivity home = startHome();
        MyCollectionTest.tapDrawerRow(home, "Privacy Policy");
        PrivacyPolicy policy = follow(PrivacyPolicy.class);
        WebView page = policy.findViewById(R.id.webViewPrivacy);
        // The privacy page is served by the local test server, so its port is part of the expected
        // URL.
        String url = "http://127.0.0.1:" + server.port() + "/privacy";
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        View progress = policy.findViewById(R.id.progressBarPrivacy);
        // The bar shows while loading and must hide once the WebViewClient's onPageFinished is
        // called, here by hand.
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void moreAppsLoadsItsPageAndAPlayLinkOpensTheStore() {
        MoreAppsActivity moreApps = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        WebView page = moreApps.findViewById(R.id.webViewMoreApps);
        assertEquals("http://apps.example/more_apps/", shadowOf(page).getLastLoadedUrl());
        // Reported progress 100 must hide the bar.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, moreApps.findViewById(R.id.progressBarMoreApps).getVisibility());

        // A true return means the client handled the link itself by starting the store activity
        // instead of letting the WebView load it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, PLAY));
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.app", store.getDataString());
    }

    @Test
    public void otherLinksStayInTheWebViewAndALoadErrorIsToldInAToast() {
        Application app = RuntimeEnvironment.getApplication();
        MoreAppsActivity moreApps = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        WebView page = moreApps.findViewById(R.id.webViewMoreApps);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Neither link is a details link; the client still returns true but loads each one in the
        // WebView, and no activity starts.
        for (String link : new String[] {"http://apps.example/more_apps/2", "https://play.google.com/store/apps/developer"}) {
            assertTrue(client.shouldOverrideUrlLoading(page, link));
            assertEquals(link, shadowOf(page).getLastLoadedUrl());
        }
        assertNull(shadowOf(app).getNextStartedActivity());

        // without a store app the Play link opens in the WebView
        shadowOf(app).checkActivities(true);
        // With activity checks on and no activity for the market intent, starting it fails; the
        // client must then return false and load PLAY itself.
        assertFalse(client.shouldOverrideUrlLoading(page, PLAY));
        assertEquals(PLAY, shadowOf(page).getLastLoadedUrl());

        // Only the toast text is checked, not the error code -2 or the failing URL.
        client.onReceivedError(page, -2, "host not found", "http://apps.example/more_apps/");
        assertEquals("Failed to load please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPushIsShownThroughTheAppsExtenderWithItsColourAndIcons() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle push = new Bundle();
        push.putString("title", "New wallpapers");
        push.putString("alert", "Ten new oceans");
        // The notification is later looked up in NotificationManager under this id, 7.
        push.putInt("notificationId", 7);
        // receive must accept the bundle and queue a start of the extender service; Robolectric
        // only records that start, so the test runs the service itself with flags 0 and start id
        // 1.
        assertTrue(NotificationExtenderService.receive(app, push));
        Intent toService = shadowOf(app).getNextStartedService();
        Robolectric.buildService(NotificationExtenderBareBonesExample.class, toService).create().startCommand(0, 1);

        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
        assertEquals("New wallpapers", shown.extras.getString(Notification.EXTRA_TITLE));
        // The extender must colour the notification with colorPrimary, use noti_icon_small as the
        // small icon and set a large icon.
        assertEquals(app.getColor(R.color.colorPrimary), shown.color);
        assertEquals(R.drawable.noti_icon_small, shown.getSmallIcon().getResId());
        assertNotNull(shown.getLargeIcon());
    }
}
