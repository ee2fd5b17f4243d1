// Stand-in for Carbon's AvatarItem: what an avatar row shows.
package carbon.component;

import android.graphics.drawable.Drawable;

public interface AvatarItem {
    Drawable getAvatar();

    String getTitle();

    String getSubtitle();

    String getDate();
}
