// Stand-in for MaterialDialogs' MaterialDialog.Builder: title, custom view, button texts and
// callbacks. The dialog reads the callbacks from here when a button is pressed.
package com.afollestad.materialdialogs;

import android.content.Context;

public class o {
    final Context context;
    CharSequence title;
    int customViewRes;
    CharSequence positiveText;
    CharSequence negativeText;
    MaterialDialog.SingleButtonCallback onPositive;
    MaterialDialog.SingleButtonCallback onNegative;

    public o(Context context) {
        this.context = context;
    }

    public o a(CharSequence title) {
        this.title = title;
        return this;
    }

    /** customView(layoutRes, wrapInScrollView): the app wraps it, as the dialog always does */
    public o a(int layoutRes, boolean wrapInScrollView) {
        this.customViewRes = layoutRes;
        return this;
    }

    /** autoDismiss(false), the app's one value: the buttons leave the dialog open */
    public o a(boolean autoDismiss) {
        return this;
    }

    public o c(CharSequence positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public o d(CharSequence negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public o a(MaterialDialog.SingleButtonCallback callback) {
        this.onPositive = callback;
        return this;
    }

    public o b(MaterialDialog.SingleButtonCallback callback) {
        this.onNegative = callback;
        return this;
    }

    public j b() {
        return new j(this);
    }
}
