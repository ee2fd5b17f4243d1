/*
 * Stand-in for the support library's DrawableCompat under its shortened name: a() is setTint.
 */
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public class a_2 {
    public static void a(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
