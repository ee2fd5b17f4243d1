// Stand-in for Carbon's IconPasswordItem: what an icon and password-field row shows.
package carbon.component;

import android.graphics.drawable.Drawable;

public interface IconPasswordItem {
    Drawable getIcon();

    String getLabel();

    String getText();
}
