/*
 * Dialog button listener that dismisses the dialog, whichever button index it receives.
 */
package com.albelio.utility;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	DismissDialogListener() {
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		dialog.dismiss();
	}
}
