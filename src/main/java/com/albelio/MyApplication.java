/*
 * Sets up process-wide state at app start: it fills the public static URL and text fields from
 * native methods, builds apiUrl from baseUrl, starts OneSignal, sets a StrictMode VM policy on API
 * 18 and above, and initializes AnalyticsTrackers. Other classes read these statics after onCreate
 * has run.
 */
package com.albelio;

import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;

import com.albelio.utility.AnalyticsTrackers;
import com.albelio.utility.AnalyticsTarget;

public class MyApplication extends MultiDexApplication {

    private static MyApplication instance;
    private static String analyticsKey = "ajsdhkjah";
    public static String showText = "";
    public static String shareText = "";
    public static String baseUrl = "";
    public static String apiUrl = "";
    public static String updateUrl = "";
    public static String privacyUrl = "";
    private static native String show();
    private static native String getDo();
    private static native String getUpd();
    private static native String getPri();

    /**
     * Returns null until onCreate has assigned instance.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public final synchronized com.google.android.gms.analytics.Tracker getAnalyticsTracker() {
        return AnalyticsTrackers.getInstance2().getTracker(AnalyticsTarget.APP, analyticsKey);
    }

    static{
        // Loads native-lib when the class is initialized, which happens before onCreate calls the
        // native methods declared above.
        System.loadLibrary("native-lib");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showText = show();
        baseUrl = getDo();
        // Derived from baseUrl, so it must be built after getDo() has filled baseUrl.
        apiUrl = baseUrl + "wallking/api.php?";
        updateUrl = getUpd();
        privacyUrl = getPri();

        com.onesignal.OneSignal.init(com.onesignal.OneSignal.startInit(this));
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(vmPolicy);
            builder.detectFileUriExposure();
        }
        shareText = "Wallpapers Fan? Get Most Beautiful and Unique collection of 4K Wallpapers.\nAvailable on Play Store: https://play.google.com/store/apps/details?id=" + getPackageName() + "&referrer=utm_source%3DappShare%26anid%3Dadmob";

        com.facebook.ads.AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // instance is assigned before AnalyticsTrackers.initialize2, so code reached from that
        // call already gets this object from getInstance.
        instance = this;
        AnalyticsTrackers.initialize2(this);
    }
}
