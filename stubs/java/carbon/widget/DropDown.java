// Stand-in for Carbon's DropDown: shows its chosen value as text, on the framework's TextView.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class DropDown extends android.widget.TextView {
    public DropDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
