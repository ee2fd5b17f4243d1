/*
 * Splash screen that starts a GET to MyApplication.updateUrl through SplashUpdateResponseHandler
 * and posts SplashNavigationRunnable for 3 seconds later. startNextScreen cancels both before
 * opening MainActivity. Its isFinishing check makes it do nothing once the activity is finishing,
 * so it launches MainActivity at most once.
 */
package com.albelio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.wallking.hd.wallpapers.R;
import com.albelio.utility.ApiRequests;
import com.albelio.utility.PreferenceHelper;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

public class SplashActivity extends BaseActivity {

    RequestHandle requestHandle;
    Handler handler=new Handler();
    Runnable timeoutRunnable=new SplashNavigationRunnable(this);

    // Cancels the pending request and timeout, then opens the main screen.
    static void startNextScreen(SplashActivity activity) {
        // A null or already finishing activity skips everything, so no second MainActivity is
        // started.
        if (activity != null && !activity.isFinishing()) {
            if (activity.requestHandle != null) {
                activity.requestHandle.cancel();
            }
            // Removing the timeout stops SplashNavigationRunnable from running after navigation
            // has happened.
            activity.handler.removeCallbacks(activity.timeoutRunnable);
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back removes the timeout and cancels an unfinished request, so neither keeps
        // running after the screen is gone.
        handler.removeCallbacks(timeoutRunnable);
        if(requestHandle!=null&&!requestHandle.isFinished()) {
            requestHandle.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        final PreferenceHelper preferenceHelper = new PreferenceHelper(this);
        RequestParams params = new RequestParams();
        requestHandle = ApiRequests.client.get(MyApplication.updateUrl, params, new SplashUpdateResponseHandler(this,preferenceHelper));
        // Posted after the request starts; startNextScreen removes it if navigation happens first.
        handler.postDelayed(timeoutRunnable, 3000L);
    }
}
