/*
 * Calls the Button's refreshBackgroundTint on each animation frame, so the tint is recomputed
 * while the animator runs; the frame's value is not read.
 */
package carbon.widget;

import android.animation.ValueAnimator;

final class ButtonBackgroundTintRefreshListener implements ValueAnimator.AnimatorUpdateListener {
    private final Button button;

    ButtonBackgroundTintRefreshListener(Button button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        button.refreshBackgroundTint();
    }
}
