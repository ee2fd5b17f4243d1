// Stand-in for the data-binding library's TextViewBindingAdapter: setText writes only a
// changed text so an edited field keeps its cursor.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if ((text == null && old.length() == 0) || TextUtils.equals(text, old)) return;
        view.setText(text);
    }
}
