/*
 * Exit button handler for the forced update dialog: dismisses the dialog, then finishes the
 * activity and those below it in its task that share its affinity.
 */
package com.albelio.utility;

import android.app.Activity;
import android.content.DialogInterface;

final class UpdateExitListener
        implements DialogInterface.OnClickListener {
    final Activity activity;

    UpdateExitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finishAffinity();
    }
}
