/*
 * Button that, in each constructor, loads Rubik-Medium.ttf from the app's assets and sets the
 * primary color as its background. If the font cannot be loaded, the exception is logged and the
 * default typeface stays, but the background color is still applied.
 */
package com.albelio.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Button;

import com.wallking.hd.wallpapers.R;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

@SuppressLint({"AppCompatCustomView"})
public class ButtonMedium extends Button {
    public ButtonMedium(Context context) {
        super(context);
        applyMediumFont();
    }

    public ButtonMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyMediumFont();
    }

    public ButtonMedium(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        applyMediumFont();
    }

    private void applyMediumFont() {
        Typeface font;
        try {
            // The font file is read again for every button created; nothing caches it.
            font = Typeface.createFromAsset(getContext().getAssets(), "Rubik-Medium.ttf");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            font = null;
        }
        if (font != null) {
            setTypeface(font);
        }
        // This runs after super, so it replaces any background given in XML.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }
}
