/*
 * Static helpers used across screens: density and screen-size math, device naming, toasts, a
 * connectivity check, Play Store, browser and share intents, an update dialog, and a promo banner
 * read from a JSON response stored by PreferenceHelper. The ad code keeps one process-wide
 * interstitial in a static field. loadFullScreenAd builds and requests it. onShortAction and
 * onInterstitialTrigger count calls and call showInterstitialAd at their thresholds.
 * showInterstitialAd resets both counters and, when the held ad qualifies, acts on it, drops it
 * and calls loadFullScreenAd again. The update dialog wires its buttons to UpdateOkListener and
 * UpdateExitListener, and the first calls back into openMarketLink.
 */
package com.albelio.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.wallking.hd.wallpapers.R;
import com.albelio.MyApplication;
import com.albelio.model.ModelImageUrls;
import com.albelio.model.ModelWallpaper;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.EnumSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonUtils {

    /**
     * Last toast made here; showToast cancels it before showing the next, so rapid calls replace
     * the message instead of queueing behind it.
     */
    private static Toast mToast;
    /**
     * The single shared interstitial: null until loadFullScreenAd first runs, and null again only
     * for the moment between showInterstitialAd releasing it and requesting the next.
     */
    static com.facebook.ads.InterstitialAd interstitialAd;
    public static int maxAdsPerSession = 6;
    public static final ModelWallpaper promoBannerCache = new ModelWallpaper(3);
    /**
     * Set by showUpdateDialog from the type field and kept statically, so it holds the choice of
     * the last dialog built; true makes the dialog non-cancelable with an Exit button instead of
     * Cancel.
     */
    private static boolean forceUpdate = false;
    /**
     * Counts onShortAction calls since the last showInterstitialAd; reset to 0 there together with
     * interstitialCounter.
     */
    public static int promptCounter = 0;
    /**
     * Written after every request in loadFullScreenAd; its early-return test only returns when an
     * ad is held, so this flag alone never stops a request.
     */
    static boolean adRequested = false;
    /**
     * Counts onInterstitialTrigger calls since the last showInterstitialAd.
     */
    public static int interstitialCounter = 0;


    /**
     * Scales by densityDpi / 160, the baseline density, then truncates: 10 dp at 480 dpi gives 10
     * * 3.0 = 30 px, while 3 dp at 240 dpi gives 4.5, cut to 4.
     */
    public static int dpToPx(int dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) ((dp * (displayMetrics.densityDpi / 160f)));
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException. getMetrics gives the
     * usable app width, which may leave out system decoration, unlike getScreenHeight, which uses
     * getRealMetrics.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Avoids repeating the brand when the model already starts with it, compared without case:
     * manufacturer Google with model google Pixel gives Google Pixel, while samsung with SM-G960
     * gives Samsung SM-G960; the model is only capitalized in the first case.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Null or empty input gives an empty string; a first character that is already upper case
     * returns the input as is, otherwise only that character is raised: abc becomes Abc.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }


    /**
     * Throws JSONException before any dialog is built if response is not JSON or lacks
     * update_dialog or any of its three keys. An empty package falls back to this app's own
     * package name.
     */
    public static void showUpdateDialog(Activity activity, String response) throws JSONException {
        JSONObject obj = new JSONObject(response);
        int storeVersionCode = obj.getJSONObject("update_dialog").getInt("store_version_code");
        String type = obj.getJSONObject("update_dialog").getString("type");
        String packageName = obj.getJSONObject("update_dialog").getString("package");
        if (TextUtils.isEmpty(packageName)) {
            packageName = activity.getPackageName();
        }
        // Returns without a dialog unless store_version_code exceeds 2 and type is not none in any
        // letter case; a code of 2 or less always returns here.
        if (!(2 < storeVersionCode) || type.equalsIgnoreCase("none")) {
            return;
        }
        // Only force and normal go on to build a dialog; any other type returns and leaves
        // forceUpdate as the previous call set it.
        if (type.equalsIgnoreCase("force")) {
            forceUpdate = true;
        } else if (type.equalsIgnoreCase("normal")) {
            forceUpdate = false;
        } else {
            return;
        }
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
        // A forced dialog cannot be dismissed by back or an outside touch, and both its buttons
        // end in finishAffinity through their listeners.
        builder.setCancelable(!forceUpdate);
        builder.setTitle("Update").setMessage("New version of aap available on play store please update for more interesting features.!")
                .setPositiveButton("Update", new UpdateOkListener(activity, packageName));
        if (forceUpdate)
            builder.setNegativeButton("Exit", new UpdateExitListener(activity));
        else
            builder.setNegativeButton("Cancel", new DismissDialogListener());
        builder.show();
    }


    /**
     * A null context is ignored, and any exception from making or showing the toast is only
     * logged.
     */
    public static void showToast(Context context, String message) {
        try {if (context != null) {if (mToast != null) {
                mToast.cancel();
            }

                mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                mToast.show();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * False for a null or finishing activity, for no active network, or for any exception from the
     * lookup, which is swallowed; true only when the active network reports itself connected.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        try {
            if (activity == null) {
                return false;
            } else if (activity.isFinishing()) {
                return false;
            }


            android.net.ConnectivityManager connectivityManager
                    = (android.net.ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Requires an Activity context; getRealMetrics counts the system bar areas too, so this is the
     * full display height in the current orientation.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * referarCode is concatenated straight after the package id, so any referrer text must carry
     * its own leading separator.
     */
    public static void openPlayStore(Context context, String referarCode) {

        final String str;
        Uri marketUri = Uri.parse("market://details?id=" + context.getPackageName() + referarCode);

        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
        // On API 21 and up, NEW_DOCUMENT with MULTIPLE_TASK opens the store in a task of its own;
        // older releases use NEW_TASK with CLEAR_TASK. NO_HISTORY keeps the store activity off the
        // stack once the user leaves it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        } else {
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        try {
            context.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            str = "http://play.google.com/store/apps/details?id=" + context.getPackageName() + referarCode;
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(str)));
        }
    }

    /**
     * Reads promo_banner.visible; a missing preference, malformed JSON or an absent key is logged
     * and yields false.
     */
    public static boolean isPromoBannerVisible() {
        boolean status = false;
        try {
            JSONObject jsonObject = new JSONObject(PreferenceHelper.getUpdateRes());
            status = jsonObject.getJSONObject("promo_banner").getBoolean("visible");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return status;
    }

    /**
     * On API 21 and up asks the theme for the borderless selectable background, otherwise the
     * bounded one; 0 comes back when the theme does not define it. The TypedArray is recycled
     * before the id is returned.
     */
    public static int getSelectableItemBackgroundId(Context context) {
        int attr;
        if (Build.VERSION.SDK_INT >= 21) {
            attr = R.attr.selectableItemBackgroundBorderless;
        } else {
            attr = R.attr.selectableItemBackground;
        }
        final TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        final int resId = a.getResourceId(0, 0);
        a.recycle();
        return resId;
    }

    /**
     * Stores promo_banner fields in ModelImageUrls slots by position, not by meaning: appIcon in
     * thumb, title in thumbOriginal, desc in name, storeLink in thumbMedium, colorRight in id, so
     * readers must use the same mapping. Any missing key returns null, never a partly filled
     * object.
     */
    public static ModelImageUrls getPromoBanner() {
        ModelImageUrls promoBanner = null;
        try {
            JSONObject jsonObject = new JSONObject(PreferenceHelper.getUpdateRes());
            jsonObject = jsonObject.getJSONObject("promo_banner");
            promoBanner = new ModelImageUrls();
            promoBanner.thumb = jsonObject.getString("appIcon");
            promoBanner.thumbOriginal = jsonObject.getString("title");
            promoBanner.name = jsonObject.getString("desc");
            promoBanner.thumbMedium = jsonObject.getString("storeLink");
            promoBanner.id = jsonObject.getString("colorRight");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            promoBanner = null;
        }
        return promoBanner;
    }

    /**
     * Same flags and web fallback as openPlayStore, but for any package and with no suffix;
     * UpdateOkListener calls this with the package from the update response.
     */
    public static void openMarketLink(Context context, String packageName) {
        String str;
        Uri marketUri = Uri.parse("market://details?id=" + packageName);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
        if (Build.VERSION.SDK_INT >= 21) {
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        } else {
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        try {
            context.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            str = "http://play.google.com/store/apps/details?id=" + packageName;
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(str)));
        }
    }

    /**
     * Shares MyApplication.shareText through a chooser; any failure, including no app to receive
     * it, is dropped without a message.
     */
    public static void shareApp(Context context) {

        try {
            context.getPackageName();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "WallKing");
            intent.putExtra(Intent.EXTRA_TEXT, MyApplication.shareText);
            context.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
        }

    }


    /**
     * Any failure to start the activity is logged and turned into a toast instead of being thrown.
     * The read-permission flag only matters for content URIs the receiving app must read.
     */
    public static void openUrl(Context mContext, String url) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            browserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mContext.startActivity(browserIntent);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            showToast(mContext, "Not any app found to handle this operation");
        }

    }

    /**
     * Every second call attempts an ad: the count goes 1, then 2, showInterstitialAd resets it to
     * 0, and the cycle repeats whether or not an ad was ready.
     */
    public static void onShortAction(Context context) {
        promptCounter++;
        StringBuilder append = new StringBuilder().append("Counter : ");
        append.append(promptCounter);
        if (promptCounter >= 2) {
            showInterstitialAd(context);
        }
    }


    /**
     * Returns early only when an ad is held and its e flag is set; in every other case a new ad
     * object replaces the static one and a request is driven through its fields, with
     * CacheFlag.NONE as the cache setting.
     */
    public static void loadFullScreenAd(Context context) {
        if (adRequested || interstitialAd != null) {
            if (interstitialAd != null && interstitialAd.e) {
                return;
            }
        }
        interstitialAd = new com.facebook.ads.InterstitialAd(context, context.getString(R.string.ad_full_screen_facebook));
        com.facebook.ads.InterstitialAd ad = interstitialAd;
        EnumSet<com.facebook.ads.CacheFlag> withSkippableDuration = EnumSet.of(com.facebook.ads.CacheFlag.NONE);
        ad.e = false;
        // With f set the request is refused: it is logged, and a listener already on the ad gets
        // LOAD_CALLED_WHILE_SHOWING_AD.
        if (ad.f) {
            com.facebook.ads.internal.q.d.a_2.a(ad.b, "api", com.facebook.ads.internal.q.d.b_2.f,
                    new com.facebook.ads.internal.r.d(com.facebook.ads.internal.r.a_2.NO_ADAPTER_ON_LOAD,
                    "Interstitial load called while showing interstitial."));
            if (ad.g_3 != null) {
                ad.g_3.onError(ad,
                        new com.facebook.ads.AdError(com.facebook.ads.internal.r.a_2.LOAD_CALLED_WHILE_SHOWING_AD.B,
                        com.facebook.ads.internal.r.a_2.LOAD_CALLED_WHILE_SHOWING_AD.C));
            }
        } else {
            // A d already on this ad object gets a(false) and is dropped before a new one is built
            // for the interstitial placement, given a z callback and started with b().
            if (ad.d != null) {
                ad.d.a(false);
                ad.d = null;
            }
            DisplayMetrics metrics = ad.b.getResources().getDisplayMetrics();
            ad.d = new com.facebook.ads.internal.a_2(ad.b, ad.c, com.facebook.ads.internal.r.j.a(metrics),
                    com.facebook.ads.internal.r.b_2.INTERSTITIAL, com.facebook.ads.internal.r.h.INTERSTITIAL,
                    com.facebook.ads.InterstitialAd.a, withSkippableDuration);
            ad.d.a(new com.facebook.ads.z(ad));
            ad.d.b();
        }
        // AdManager clears adRequested when the request ends.
        adRequested = true;
        // Attached after the request has started, replacing any listener the object held.
        interstitialAd.g_3 = new InterstitialAdListener();
    }


    /**
     * Same pacing as onShortAction with a threshold of 5. Since showInterstitialAd clears both
     * counters, an attempt from either path restarts both: 4 triggers then 2 short actions leave
     * this counter at 0.
     */
    public static void onInterstitialTrigger(Context context) {
        interstitialCounter++;
        StringBuilder append = new StringBuilder().append("Counter : ");
        append.append(interstitialCounter);
        if (interstitialCounter >= 5) {
            showInterstitialAd(context);
        }

    }

    /**
     * Both counters reset first, before knowing whether an ad is available, so an attempt with
     * nothing ready still restarts the pacing.
     */
    private static void showInterstitialAd(Context context) {
        interstitialCounter = 0;
        promptCounter = 0;
        if (interstitialAd != null && interstitialAd.e) {
            // show the loaded ad
            com.facebook.ads.InterstitialAd shownAd = interstitialAd;
            if (!shownAd.e) {
                if (shownAd.g_3 != null) {
                    shownAd.g_3.onError(shownAd, com.facebook.ads.AdError.INTERNAL_ERROR);
                }
            } else if (shownAd.d == null) {
                com.facebook.ads.internal.q.d.a_2.a(shownAd.b, "api", com.facebook.ads.internal.q.d.b_2.g,
                        new com.facebook.ads.internal.r.d(com.facebook.ads.internal.r.a_2.INTERSTITIAL_CONTROLLER_IS_NULL,
                        com.facebook.ads.internal.r.a_2.INTERSTITIAL_CONTROLLER_IS_NULL.C));
                if (shownAd.g_3 != null) {
                    shownAd.g_3.onError(shownAd, com.facebook.ads.AdError.INTERNAL_ERROR);
                }
            } else {
                // Otherwise d receives c(), and the flags are set so that f is true and e is
                // false.
                shownAd.d.c();
                shownAd.f = true;
                shownAd.e = false;
            }
            // release it and request the next one
            com.facebook.ads.InterstitialAd destroyedAd = interstitialAd;
            if (destroyedAd.d != null) {
                destroyedAd.d.a(true);
                destroyedAd.d = null;
            }
            interstitialAd = null;
            // With interstitialAd now null, loadFullScreenAd skips its early return and always
            // starts a fresh request with the same context.
            loadFullScreenAd(context);
        }
    }


}
