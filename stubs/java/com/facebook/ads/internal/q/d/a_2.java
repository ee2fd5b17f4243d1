/*
 * Stand-in for Audience Network's internal error logger (ads are not rebuilt): writes to the log.
 */
package com.facebook.ads.internal.q.d;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.internal.r.d;

public class a_2 {
    /** logs an error of the given category and sub-code */
    public static void a(Context context, String category, int subCode, d error) {
        Log.w("AudienceNetwork", category + " " + subCode + ": " + error);
    }
}
