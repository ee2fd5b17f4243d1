/*
 * Handles the text reply of a config request made for WallpaperDetailsActivity and caches it in
 * shared preferences. The body is parsed as JSON, and only a true status flag leads to saving the
 * analytics id and then the whole raw body. Parse errors and failed requests are only logged, so
 * values stored earlier stay in place.
 */
package com.albelio;

import org.json.JSONObject;

import com.loopj.android.http.TextHttpResponseHandler;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.albelio.utility.PreferenceHelper;

final class ConfigResponseHandler extends TextHttpResponseHandler {
    final WallpaperDetailsActivity activity;
    ConfigResponseHandler(WallpaperDetailsActivity wallpaperDetailsActivity) {
        activity = wallpaperDetailsActivity;
    }
    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing status or analytics_id key throws JSONException before anything is
            // written.
            if (jsonObject.getBoolean("status")) {
                String analyticsId = jsonObject.getString("analytics_id");
                PreferenceHelper helper = activity.preferenceHelper;
                // Each write takes a fresh editor from the static prefs, and commit() saves
                // synchronously.
                helper.editor = PreferenceHelper.prefs.edit();
                helper.editor.putString("analytics_id", analyticsId);
                helper.editor.commit();
                PreferenceHelper configHelper = activity.preferenceHelper;
                configHelper.editor = PreferenceHelper.prefs.edit();
                configHelper.editor.putString("config_res", response);
                configHelper.editor.commit();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
    @Override
    public void onFailure(int statusCode, Throwable error) {
        ThrowableExtension.printStackTrace(error);
    }
}
