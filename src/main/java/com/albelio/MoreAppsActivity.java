/*
 * Shows a web page in a WebView with JavaScript on; MoreAppsWebViewClient and MoreAppsChromeClient
 * are given this activity, which holds progressBar for them, and the toolbar's up arrow leads
 * back.
 */
package com.albelio;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.wallking.hd.wallpapers.R;

public class MoreAppsActivity extends BaseActivity {

    private WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        setupToolbar("More Apps");
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = (WebView) findViewById(R.id.webViewMoreApps);
        progressBar = (ProgressBar) findViewById(R.id.progressBarMoreApps);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new MoreAppsWebViewClient(MoreAppsActivity.this));
        webView.setWebChromeClient(new MoreAppsChromeClient(MoreAppsActivity.this));
        webView.loadUrl("http://apps.example/more_apps/");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so there are no options items and only the home
        // item reaches onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            // Home is handled as a back press, and the item is still passed on to the superclass.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
