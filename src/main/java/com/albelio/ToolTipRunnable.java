/*
 * Shows the tooltip of the details fragment on the current page the first time it runs and records
 * that in the tooltip_full preference. Later runs hide the tooltip.
 */
package com.albelio;

import android.support.v4.app.Fragment;
import android.view.View;

import com.albelio.fragment.FragmentWallpaperDetails;
import com.albelio.utility.PreferenceHelper;

final class ToolTipRunnable implements Runnable {
    final WallpaperDetailsActivity activity;
    ToolTipRunnable(WallpaperDetailsActivity wallpaperDetailsActivity) {
        activity = wallpaperDetailsActivity;
    }
    @Override
    public void run() {
        Fragment fragment = (Fragment) activity.pagerAdapter.instantiateItem(activity.viewPager,
                activity.viewPager.mCurItem);
        if (fragment != null
                && fragment instanceof FragmentWallpaperDetails) {
            FragmentWallpaperDetails detailsFragment = (FragmentWallpaperDetails) fragment;
            // The fragment must have both its preference helper and its tooltip view, or nothing
            // changes.
            if (detailsFragment.permissionManager != null
                    && detailsFragment.toolTipView != null) {
                // The flag is written right after showing, so the tooltip appears only once for as
                // long as the preference is kept; commit saves synchronously.
                if (!PreferenceHelper.prefs.getBoolean("tooltip_full",
                        false)) {
                    detailsFragment.toolTipView.setVisibility(View.VISIBLE);
                    PreferenceHelper helper = detailsFragment.permissionManager;
                    helper.editor = PreferenceHelper.prefs.edit();
                    helper.editor.putBoolean("tooltip_full", true);
                    helper.editor.commit();
                } else
                    detailsFragment.toolTipView.setVisibility(View.GONE);
            }
        }
    }
}
