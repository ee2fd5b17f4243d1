/*
 * Dialog button listener that dismisses the clicked dialog, whichever button index it reports, and
 * keeps a reference to MainActivity.
 */
package com.albelio;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissDialogListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
