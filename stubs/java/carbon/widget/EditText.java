// Stand-in for Carbon's EditText: a text field on the framework's EditText; `setQuery` puts a
// picked text in it with the cursor at its end.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditText extends android.widget.EditText {
    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setQuery(String query) {
        setText(query);
        setSelection(length());
    }
}
