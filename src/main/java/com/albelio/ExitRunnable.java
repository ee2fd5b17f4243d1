package com.albelio;

/**
 * Disarms MainActivity's pending back press, in a Runnable so it can be posted or delayed.
 */
final class ExitRunnable implements Runnable {
    final MainActivity activity;

    ExitRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        activity.backPressPending = false;
    }
}
