package com.albelio;

/**
 * Wraps MainActivity.access$2100 in a Runnable so it can be posted or delayed.
 */
final class ExitRunnable implements Runnable {
    final MainActivity activity;

    ExitRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity.access$2100(activity);
    }
}
