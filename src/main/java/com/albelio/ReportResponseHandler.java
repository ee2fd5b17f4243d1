/*
 * Turns the reply to a report request from WallpaperDetailsActivity into a toast. The success
 * toast shows only when the body parses as JSON with a true status. A false status, a parse error,
 * a missing key or a failed request each show the failure toast.
 */
package com.albelio;

import org.json.JSONObject;

import com.loopj.android.http.TextHttpResponseHandler;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.albelio.utility.CommonUtils;

final class ReportResponseHandler extends TextHttpResponseHandler {
    final WallpaperDetailsActivity activity;
    ReportResponseHandler(WallpaperDetailsActivity wallpaperDetailsActivity) {
        activity = wallpaperDetailsActivity;
    }
    @Override
    public void onSuccess(String response) {
        try {
            // getBoolean also accepts the strings "true" and "false"; any other status value
            // throws and ends in the catch.
            if (new JSONObject(response).getBoolean("status"))
                CommonUtils.showToast(activity,
                        "Report submitted successfully");
            else
                CommonUtils.showToast(activity,
                        "Failed to submit report");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            CommonUtils.showToast(activity,
                    "Failed to submit report");
        }
    }
    @Override
    public void onFailure(int statusCode, Throwable error) {
        CommonUtils.showToast(activity,
                "Failed to submit report");
    }
}
