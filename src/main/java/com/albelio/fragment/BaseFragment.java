/*
 * Base for the app's fragments. It forwards destroy, pause and resume to an optional ad view, and
 * it gives subclasses a resetState hook.
 */
package com.albelio.fragment;

import android.support.v4.app.Fragment;

import com.google.android.gms.ads.AdView;

public abstract class BaseFragment extends Fragment {

    private AdView adView;

    /**
     * Does nothing here; subclasses override it to clear their own load flags.
     */
    public void resetState() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle call reaches the ad view only when one is set.
        if (adView != null) {
            adView.destroy();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
