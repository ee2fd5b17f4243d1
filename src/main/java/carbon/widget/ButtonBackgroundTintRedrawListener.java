/*
 * Redraws a Button's background tint on every frame of the animator it listens to, calling
 * refreshBackgroundTint and ignoring the animated value itself.
 */
package carbon.widget;

import android.animation.ValueAnimator;

final class ButtonBackgroundTintRedrawListener implements ValueAnimator.AnimatorUpdateListener {
    private final Button button;

    ButtonBackgroundTintRedrawListener(Button button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        button.refreshBackgroundTint();
    }
}
