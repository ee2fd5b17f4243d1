/*
 * Stand-in for Android-RateThisApp's RateThisApp and its Config: counts launches and days since
 * install in preferences and asks for a rating once both thresholds are met.
 */
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateThisApp {
    static final String PREFS = "rate_prompt";
    static final String INSTALL_DATE = "install_date";
    static final String LAUNCH_TIMES = "launch_times";
    static final String OPT_OUT = "opt_out";
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static Config config;

    public static void init(Config config) {
        RateThisApp.config = config;
    }

    /** records the install date once and counts this launch */
    public static void onStart(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(INSTALL_DATE)) {
            editor.putLong(INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(LAUNCH_TIMES, prefs.getInt(LAUNCH_TIMES, 0) + 1).apply();
    }

    /**
     * Returns nothing, unlike RateThisApp, where this method returns whether the dialog was shown.
     */
    public static void showRateDialogIfNeeded(Context context) {
        SharedPreferences prefs = prefs(context);
        long installDate = prefs.getLong(INSTALL_DATE, System.currentTimeMillis());
        // The prompt shows only when the launch count and the days since install both reach their
        // thresholds, unlike RateThisApp, which shows it once either one is reached.
        if (prefs.getBoolean(OPT_OUT, false)
                || prefs.getInt(LAUNCH_TIMES, 0) < config.launchTimes
                || System.currentTimeMillis() - installDate < config.installDays * DAY) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, would you mind taking a moment to rate it?")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    openStore(context);
                    prefs.edit().putBoolean(OPT_OUT, true).apply();
                })
                .setNeutralButton("Later", (dialog, which) -> prefs.edit()
                        .putLong(INSTALL_DATE, System.currentTimeMillis())
                        .putInt(LAUNCH_TIMES, 0).apply())
                .setNegativeButton("No, thanks", (dialog, which) ->
                        prefs.edit().putBoolean(OPT_OUT, true).apply())
                .show();
    }

    static void openStore(Context context) {
        String id = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** the days since install and the launches after which the prompt shows */
    public static class Config {
        final int installDays;
        final int launchTimes;

        public Config(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }
    }
}
