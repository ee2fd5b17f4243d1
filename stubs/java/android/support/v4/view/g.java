/*
 * Stand-in for the support library's GestureDetectorCompat under its shortened name;
 * a(MotionEvent) is onTouchEvent.
 */
package android.support.v4.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class g extends GestureDetectorCompat {
    public g(Context context, GestureDetector.OnGestureListener listener) {
        super(context, listener);
    }

    public boolean a(MotionEvent event) {
        return onTouchEvent(event);
    }
}
