/*
 * Handles the reply to a splash-time update request. It stores the raw body in preferences under
 * update_res, then moves on to the next screen whatever the outcome.
 */
package com.albelio;

import org.json.JSONObject;

import com.loopj.android.http.TextHttpResponseHandler;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.albelio.utility.PreferenceHelper;

final class SplashUpdateResponseHandler extends TextHttpResponseHandler {
    final SplashActivity activity;
    final PreferenceHelper prefHelper;
    SplashUpdateResponseHandler(SplashActivity splashActivity, PreferenceHelper helper) {
        activity = splashActivity;
        prefHelper = helper;
    }
    @Override
    public void onSuccess(String response) {
        try {
            // The parsed object is discarded; parsing only keeps a body that is not a JSON object
            // from being stored.
            new JSONObject(response);
            prefHelper.editor = PreferenceHelper.prefs.edit();
            prefHelper.editor.putString("update_res", response);
            prefHelper.editor.commit();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
    @Override
    public void onFailure(int statusCode, Throwable error) {
        ThrowableExtension.printStackTrace(error);
    }
    @Override
    public void onFinish() {
        super.onFinish();
        // The next screen is opened from onFinish(), not from either result callback.
        SplashActivity.startNextScreen(activity);
    }
}
