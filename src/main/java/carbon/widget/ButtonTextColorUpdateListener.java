/*
 * Refreshes the Button's text color by calling refreshTextColor each time the animator it is
 * registered on produces a frame.
 */
package carbon.widget;

import android.animation.ValueAnimator;

final class ButtonTextColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final Button button;

    ButtonTextColorUpdateListener(Button button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        button.refreshTextColor();
    }
}
