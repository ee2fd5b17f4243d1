/*
 * Runnable that shows the "Press again to exit" toast on MainActivity through
 * CommonUtils.showToast each time it runs.
 */
package com.albelio;

import android.content.Context;

import com.albelio.utility.CommonUtils;

final class ExitHintRunnable implements Runnable {
    final MainActivity activity;

    ExitHintRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        CommonUtils.showToast((Context) activity, "Press again to exit");
    }
}
