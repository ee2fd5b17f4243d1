/*
 * Loads the privacy page from MyApplication.privacyUrl into a WebView with JavaScript on;
 * PrivacyPolicyWebViewClient is given this activity, and the up arrow acts as back.
 */
package com.albelio;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.wallking.hd.wallpapers.R;

public class PrivacyPolicy extends BaseActivity {

    private WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        setupToolbar("Privacy Policy");
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = (WebView) findViewById(R.id.webViewPrivacy);
        progressBar = (ProgressBar) findViewById(R.id.progressBarPrivacy);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new PrivacyPolicyWebViewClient(PrivacyPolicy.this));
        // privacyUrl is filled in MyApplication.onCreate, which runs before any activity is
        // created, so it is set by the time this line runs.
        webView.loadUrl(MyApplication.privacyUrl);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true with no items inflated.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
