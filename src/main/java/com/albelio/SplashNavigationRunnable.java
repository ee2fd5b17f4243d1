/*
 * Runnable that moves SplashActivity on to its next screen whenever it is run.
 */
package com.albelio;

final class SplashNavigationRunnable implements Runnable {
    final SplashActivity activity;
    SplashNavigationRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {

        SplashActivity.startNextScreen(activity);
    }
}
