// Stand-in for Carbon's InputLayout: a field with a label above it (`setLabel`); the field is the
// child given in the layout.
package carbon.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {
    private final android.widget.TextView label;

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new android.widget.TextView(context);
        label.setTextSize(12);
        label.setVisibility(View.GONE);
        addView(label);
    }

    public void setLabel(String text) {
        label.setText(text);
        label.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
