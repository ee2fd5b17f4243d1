/*
 * Handles taps in BaseActivity's navigation drawer. It closes the drawers, then dispatches on the
 * count field of the clicked ModelItem, compared against BaseActivity's NAV_ constants. Rate and
 * main open the store listing, share shares the app, and more and policy start their activities.
 * Home and collection each run a runnable after a 200 ms delay.
 */
package com.albelio;

import android.content.Intent;
import android.os.Handler;

import com.albelio.adapter.OnItemClickListener;
import com.albelio.model.ModelItem;
import com.albelio.utility.CommonUtils;

final class MenuItemClickListener implements OnItemClickListener {
    final BaseActivity activity;
    MenuItemClickListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }
    @Override
    public void onItemClick(int position) {
        activity.drawerLayout.closeDrawers();
        // The count acts as the item's action id; a value that matches no constant does nothing
        // beyond closing the drawers.
        int count = ((ModelItem) activity.drawerItems.get(position)).count;
        if (count == BaseActivity.NAV_RATE)
            CommonUtils.openPlayStore(activity, "");
        else if (count == BaseActivity.NAV_HOME) {
            if (!(activity instanceof MainActivity))
            {
                // Home is skipped when the current activity is already a MainActivity; the Handler
                // posts on the calling thread's looper.
                Handler handler = new Handler();
                handler.postDelayed(new GoToMainRunnable(this), 200);
            }
        } else if (count == BaseActivity.NAV_COLLECTION) {
            Handler handler = new Handler();
            handler.postDelayed(new OpenMyCollectionRunnable(this), 200);
        } else if (count == BaseActivity.NAV_SHARE)
            CommonUtils.shareApp(activity);
        else if (count == BaseActivity.NAV_MAIN)
            CommonUtils.openPlayStore(activity, "");
        else if (count == BaseActivity.NAV_MORE)
            activity.startActivity(new Intent(activity,
                    MoreAppsActivity.class));
        else if (count == BaseActivity.NAV_POLICY)
            activity.startActivity(new Intent(activity,
                    PrivacyPolicy.class));
    }
}
