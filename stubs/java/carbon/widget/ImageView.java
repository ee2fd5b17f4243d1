// Stand-in for Carbon's ImageView: the framework's ImageView, usable in layouts and as an image
// loader's target.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ImageView extends android.widget.ImageView {
    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
