// Stand-in for Carbon's IconDropDownItem: what an icon and drop-down row shows.
package carbon.component;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public interface IconDropDownItem {
    Drawable getIcon();

    String getLabel();

    Serializable getValue();
}
