/*
 * Calls the Button's refreshTint on each animator frame; the animated value itself is ignored.
 */
package carbon.widget;

import android.animation.ValueAnimator;

final class ButtonTintRefreshListener implements ValueAnimator.AnimatorUpdateListener {
    private final Button button;

    ButtonTintRefreshListener(Button button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        button.refreshTint();
    }
}
