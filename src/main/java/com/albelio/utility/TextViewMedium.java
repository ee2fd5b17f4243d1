/*
 * AppCompatTextView subclass that changes nothing; its three constructors forward unchanged to the
 * parent, so it renders like any AppCompatTextView.
 */
package com.albelio.utility;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TextViewMedium extends AppCompatTextView {
    public TextViewMedium(Context context) {
        super(context);
    }

    public TextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
