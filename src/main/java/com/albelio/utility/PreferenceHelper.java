/*
 * Reads and writes app settings in one private preferences file named app_pref. The handle is
 * static and only the constructor sets it, so an instance must be built before any static getter
 * runs. Each setter opens an editor and commits synchronously.
 */
package com.albelio.utility;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {
    public static SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PreferenceHelper(Context context) {
        if (prefs == null) {
            PreferenceHelper.prefs = context.getSharedPreferences("app_pref", 0);
        }
    }

    public static int getScrollableMode() {
        // An unset scrollable mode reads as 1, and an unset fixed mode reads as 4.
        return PreferenceHelper.prefs.getInt("scrollable_mode", 1);
    }

    public static int getFixedMode() {
        return PreferenceHelper.prefs.getInt("fixed_mode", 4);
    }

    public final void setScrollableMode(int mode) {
        this.editor = PreferenceHelper.prefs.edit();
        this.editor.putInt("scrollable_mode", mode);
        this.editor.commit();
    }
    /**
     * Any key that setFlag has never set reads false.
     */
    public static boolean getBooleanPref(String str) {
        return PreferenceHelper.prefs.getBoolean(str, false);
    }
    public final void setFixedMode(int mode) {
        editor = prefs.edit();
        editor.putInt("fixed_mode", mode);
        editor.commit();
    }
    public static String getConfigRes() {
        return PreferenceHelper.prefs.getString("config_res", "");
    }
    public static int getSelectedCategory() {
        return PreferenceHelper.prefs.getInt("selected_category_wise", 1);
    }
    /**
     * Flags can only be turned on; nothing here writes false.
     */
    public final void setFlag(String keyValue) {
        editor = prefs.edit();
        editor.putBoolean(keyValue, true);
        editor.commit();
    }
    public static String getUpdateRes() {
        return PreferenceHelper.prefs.getString("update_res", "");
    }
}
