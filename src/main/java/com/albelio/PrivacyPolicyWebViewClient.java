/*
 * WebView client for PrivacyPolicy that hides the progress bar once a page finishes loading. Load
 * errors get no handling of their own, so only onPageFinished hides the bar.
 */
package com.albelio;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PrivacyPolicyWebViewClient extends WebViewClient {
    final PrivacyPolicy owner;
    PrivacyPolicyWebViewClient(PrivacyPolicy privacyPolicy) {
        owner = privacyPolicy;
    }
    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        owner.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }
}
