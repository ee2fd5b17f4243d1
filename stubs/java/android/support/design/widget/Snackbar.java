/*
 * Stand-in for the design library's Snackbar: a dark bar with a message and an action at the
 * bottom of the given view (the app passes the screen's content FrameLayout), dismissed after
 * 2.75 s (LENGTH_LONG's time, the duration the app passes to make) or when the action is
 * clicked; showing one dismisses the one before.
 */
package android.support.design.widget;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {
    /** The long duration, 2.75 s: the only one the app asks for. */
    public static final int LENGTH_LONG = 0;

    private static Snackbar current;

    private final ViewGroup parent;
    private final LinearLayout bar;
    private final TextView action;
    private final Runnable dismiss = this::dismiss;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        float density = parent.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        bar = new LinearLayout(parent.getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF323232);
        bar.setElevation(6 * density);
        bar.setPadding(pad, 0, pad / 2, 0);
        bar.setMinimumHeight((int) (48 * density));
        TextView message = new TextView(parent.getContext());
        message.setText(text);
        message.setTextColor(0xFFFFFFFF);
        message.setPadding(0, pad * 7 / 8, 0, pad * 7 / 8);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        action = new TextView(parent.getContext());
        action.setAllCaps(true);
        action.setTypeface(Typeface.DEFAULT_BOLD);
        action.setPadding(pad / 2, pad * 7 / 8, pad / 2, pad * 7 / 8);
        bar.addView(action, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Makes a snackbar with the text for the content FrameLayout, shown for LENGTH_LONG. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar((ViewGroup) view, text);
    }

    /** Sets the action; clicking it calls the listener and dismisses the bar. */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        action.setText(text);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    /** Sets the action's text colour. */
    public Snackbar setActionTextColor(int color) {
        action.setTextColor(color);
        return this;
    }

    /** Shows the bar. */
    public void show() {
        if (current != null) {
            current.dismiss();
        }
        current = this;
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bar.setAlpha(0f);
        bar.animate().alpha(1f).setDuration(250);
        bar.postDelayed(dismiss, 2750);
    }

    private void dismiss() {
        bar.removeCallbacks(dismiss);
        bar.animate().cancel();
        if (bar.getParent() == parent) {
            parent.removeView(bar);
        }
        if (current == this) {
            current = null;
        }
    }
}
