/*
 * Edit text that reports a released back key to a listener before the input method handles it,
 * then passes the key event on.
 */
package com.miguelcatalan.materialsearchview.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class EditTextBackEvent extends AppCompatEditText {
    private EditTextImeBackListener mOnImeBack;

    public EditTextBackEvent(Context context) {
        super(context);
    }

    public EditTextBackEvent(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public EditTextBackEvent(Context context, AttributeSet attr, int defaultStyle) {
        super(context, attr, defaultStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the ACTION_UP of BACK triggers the listener, so one press calls mOnImeBack.onImeBack() once; with no
        // listener set, nothing is reported.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mOnImeBack != null) {
            getText().toString();
            mOnImeBack.onImeBack();
        }
        // The event continues whether or not the listener ran.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Passing null stops the reports, since onKeyPreIme checks the field for null.
     */
    public void setOnEditTextImeBackListener(EditTextImeBackListener listener) {
        mOnImeBack = listener;
    }

}
