/*
 * Keeps a Button's tint current during an animation by calling refreshTint on every update,
 * without reading the animator's value.
 */
package carbon.widget;

import android.animation.ValueAnimator;

final class ButtonTintUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final Button button;

    ButtonTintUpdateListener(Button button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        button.refreshTint();
    }
}
