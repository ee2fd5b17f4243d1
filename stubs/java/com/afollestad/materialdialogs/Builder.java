// Stand-in for MaterialDialogs' MaterialDialog.Builder (top-level here): title, custom view, button
// texts and callbacks. The dialog reads the callbacks from here when a button is pressed.
package com.afollestad.materialdialogs;

import android.content.Context;

public class Builder {
    final Context context;
    CharSequence title;
    int customViewRes;
    CharSequence positiveText;
    CharSequence negativeText;
    MaterialDialog.SingleButtonCallback onPositive;
    MaterialDialog.SingleButtonCallback onNegative;

    public Builder(Context context) {
        this.context = context;
    }

    public Builder title(CharSequence title) {
        this.title = title;
        return this;
    }

    /** The app wraps it in a scroll view, as the dialog always does. */
    public Builder customView(int layoutRes, boolean wrapInScrollView) {
        this.customViewRes = layoutRes;
        return this;
    }

    /** false, the app's one value: the buttons leave the dialog open */
    public Builder autoDismiss(boolean autoDismiss) {
        return this;
    }

    public Builder positiveText(CharSequence positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public Builder negativeText(CharSequence negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
        this.onPositive = callback;
        return this;
    }

    public Builder onNegative(MaterialDialog.SingleButtonCallback callback) {
        this.onNegative = callback;
        return this;
    }

    public MaterialDialog build() {
        return new MaterialDialog(this);
    }
}
