package com.albelio;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

final class MoreAppsWebViewClient extends WebViewClient {
    final MoreAppsActivity activity;

    MoreAppsWebViewClient(MoreAppsActivity moreAppsActivity) {
        activity = moreAppsActivity;
    }

    @Override
    public final void onPageFinished(WebView webview, String url) {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onReceivedError(WebView webview, int i, String description, String url) {
        // The 0 passed as the duration is Toast.LENGTH_SHORT.
        Toast.makeText(activity.getApplicationContext(), "Failed to load please try again", 0).show();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest request) {
        // The request-based overload defers to the superclass; only the String overload below
        // rewrites Play links.
        return super.shouldOverrideUrlLoading(webview, request);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        boolean flag = true;
        // Other links, and Play links without a query, load in the same WebView, and true is
        // returned because the load was handled here.
        if(!url.contains("play.google.com") || !url.contains("?"))
            webview.loadUrl(url);
        else
            try {
                String query = url.substring(url.lastIndexOf("?"));
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse((new StringBuilder()).append("market://details").append(query).toString()));
                activity.startActivity(intent);
            }catch(ActivityNotFoundException e)
            {
                // If no installed app handles the market link, the original Play URL loads in the
                // WebView and false is returned.
                webview.loadUrl(url);
                flag=false;
            }
        return flag;
    }
}
