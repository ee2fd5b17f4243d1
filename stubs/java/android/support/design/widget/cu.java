/*
 * Stand-in for the design library's TabLayout.Tab under its shortened name: one tab's view,
 * with its position e and its custom view f (set by a(View)).
 */
package android.support.design.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class cu {
    /** The position. */
    public int e;
    /** The custom view. */
    public View f;
    final FrameLayout view;
    private final TextView text;

    cu(TabLayout parent, int position, CharSequence title) {
        e = position;
        view = new FrameLayout(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        view.setOnClickListener(v -> parent.tabClicked(this));
        text = new TextView(parent.getContext());
        text.setText(title);
        text.setAllCaps(true);
        text.setGravity(Gravity.CENTER);
        view.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the view in the tab instead of its title (setCustomView; once per tab). */
    public cu a(View custom) {
        f = custom;
        text.setVisibility(View.GONE);
        view.addView(custom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return this;
    }
}
