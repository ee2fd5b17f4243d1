// Stand-in for Carbon's ProgressDialog: a dialog with a spinning ProgressBar and a text
// (`setText(String)`).
package carbon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressDialog extends Dialog {
    private final TextView text;

    public ProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        root.addView(bar);
        text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        root.addView(text);
        setContentView(root);
    }

    public void setText(String text) {
        this.text.setText(text);
    }
}
