/*
 * Stand-in for the support library's AlertDialog.Builder under its shortened name: it fills
 * AlertDialog.Builder, which builds the dialog.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class w extends AlertDialog.Builder {
    public w(Context context) {
        super(context);
    }

    // setCancelable
    public w a(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    // setTitle
    public w a(CharSequence title) {
        this.title = title;
        return this;
    }

    // setMessage
    public w b(CharSequence message) {
        this.message = message;
        return this;
    }

    // setPositiveButton
    public w a(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    // setNegativeButton
    public w b(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    // show
    public AlertDialog b() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
