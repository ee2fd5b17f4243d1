/*
 * AppCompatTextView subclass that adds nothing of its own: every constructor passes its arguments
 * straight to the parent, so it behaves as a plain AppCompatTextView.
 */
package com.albelio.utility;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TextViewBoldItalic extends AppCompatTextView {
    public TextViewBoldItalic(Context context) {
        super(context);
    }

    public TextViewBoldItalic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewBoldItalic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
