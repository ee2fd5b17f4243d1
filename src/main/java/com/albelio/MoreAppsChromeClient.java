/*
 * Chrome client for MoreAppsActivity's WebView that hides the progress bar once progress reaches
 * 100; lower values leave the bar as it is.
 */
package com.albelio;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class MoreAppsChromeClient extends WebChromeClient {
    final MoreAppsActivity activity;

    MoreAppsChromeClient(MoreAppsActivity moreAppsActivity) {
        activity = moreAppsActivity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if(newProgress==100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
