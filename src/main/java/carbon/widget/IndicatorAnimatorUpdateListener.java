/*
 * Each animation frame stores the animator's float as the indicator's animatedPosition and posts
 * an invalidate, so the indicator redraws at the in-between position.
 */
package carbon.widget;

import android.animation.ValueAnimator;

final class IndicatorAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final IndicatorPageChangeListener owner;

    IndicatorAnimatorUpdateListener(IndicatorPageChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        owner.indicator.animatedPosition = (Float) animation.getAnimatedValue();
        owner.indicator.postInvalidate();
    }
}
