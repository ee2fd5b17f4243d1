/*
 * On each animator frame, asks the Button to recompute its text color through refreshTextColor,
 * without reading the animated value.
 */
package carbon.widget;

import android.animation.ValueAnimator;

final class ButtonTextColorRefreshListener implements ValueAnimator.AnimatorUpdateListener {
    private final Button button;

    ButtonTextColorRefreshListener(Button button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        button.refreshTextColor();
    }
}
