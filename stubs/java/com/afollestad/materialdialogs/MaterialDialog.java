// Stand-in for MaterialDialogs' MaterialDialog: a framework Dialog with a title, the builder's
// custom view in a scroll view and negative/positive buttons that call the builder's callbacks and
// leave the dialog open (the app's report dialog turns auto-dismiss off and closes it itself).
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private final Builder builder;
    private View customView;

    MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, builder.context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 3);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setPadding(0, 0, 0, pad / 2);
        root.addView(title);
        // The custom view always goes in a scroll view here; the library wraps it only when
        // wrapInScrollView is true.
        ScrollView holder = new ScrollView(builder.context);
        customView = LayoutInflater.from(builder.context).inflate(builder.customViewRes, holder, false);
        holder.addView(customView);
        root.addView(holder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        LinearLayout buttons = new LinearLayout(builder.context);
        buttons.setGravity(Gravity.END);
        addButton(buttons, builder.negativeText, DialogAction.NEGATIVE);
        addButton(buttons, builder.positiveText, DialogAction.POSITIVE);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void addButton(LinearLayout buttons, CharSequence text, final DialogAction action) {
        Button button = new Button(builder.context);
        button.setText(text);
        button.setOnClickListener(v -> onButton(action));
        buttons.addView(button);
    }

    /**
     * Buttons never dismiss the dialog here, unlike the library's default autoDismiss(true), and a
     * missing callback throws NullPointerException where the library skips it.
     */
    private void onButton(DialogAction action) {
        SingleButtonCallback callback = action == DialogAction.POSITIVE ? builder.onPositive : builder.onNegative;
        callback.onClick(this, action);
    }

    public final View getCustomView() {
        return customView;
    }
}
