/*
 * Stand-in for the support library's AppCompatDelegate: getSupportActionBar wraps the
 * activity's framework action bar.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatDelegate {
    private final Activity activity;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public ActionBar getSupportActionBar() {
        return new ActionBar(activity.getActionBar());
    }
}
