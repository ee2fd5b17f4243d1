// Stand-in for Carbon's TextMarker: an empty view in a row that other views align to.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TextMarker extends View {
    public TextMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
