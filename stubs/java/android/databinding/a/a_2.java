// Stand-in for the data-binding library's TextViewBindingAdapter: `a` = setText, writing only a
// changed text so an edited field keeps its cursor.
package android.databinding.a;

import android.text.TextUtils;
import android.widget.TextView;

public final class a_2 {
    public static void a(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if ((text == null && old.length() == 0) || TextUtils.equals(text, old)) return;
        view.setText(text);
    }
}
