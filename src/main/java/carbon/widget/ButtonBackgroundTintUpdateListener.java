/*
 * On each animator update, asks the Button to recompute its background tint through
 * refreshBackgroundTint; the animator's own value goes unused.
 */
package carbon.widget;

import android.animation.ValueAnimator;

final class ButtonBackgroundTintUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final Button button;

    ButtonBackgroundTintUpdateListener(Button button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        button.refreshBackgroundTint();
    }
}
