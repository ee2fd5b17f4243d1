// Stand-in for Carbon's IconEditTextItem: what an icon and text-field row shows.
package carbon.component;

import android.graphics.drawable.Drawable;

public interface IconEditTextItem {
    Drawable getIcon();

    String getLabel();

    String getText();
}
