package com.albelio;

import org.json.JSONObject;

import com.e.a.a.ac;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.albelio.utility.PreferenceHelper;

final class SplashUpdateResponseHandler extends ac {
    final SplashActivity activity;
    final PreferenceHelper prefHelper;
    SplashUpdateResponseHandler(SplashActivity splashActivity, PreferenceHelper helper) {
        activity = splashActivity;
        prefHelper = helper;
    }
    @Override
    public void a(String response) {
        try {
            // Parsed only to validate; invalid JSON throws before anything is stored.
            new JSONObject(response);
            prefHelper.editor = PreferenceHelper.prefs.edit();
            prefHelper.editor.putString("update_res", response);
            // commit writes synchronously.
            prefHelper.editor.commit();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
    @Override
    public void a(int statusCode, Throwable error) {
        ThrowableExtension.printStackTrace(error);
    }
    @Override
    public void d() {
        super.d();
        // The next screen is opened from d(), not from either result callback.
        SplashActivity.startNextScreen(activity);
    }
}
