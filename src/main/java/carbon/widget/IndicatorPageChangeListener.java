/*
 * Animates a ViewPagerIndicator from pager scrolls: when the rounded scroll position names a new
 * page, the running animator is replaced by one that carries animatedPosition to that page.
 */
package carbon.widget;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewPager;

final class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {
    final ViewPagerIndicator indicator;

    IndicatorPageChangeListener(ViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Animate the indicator towards the nearest page once it changes
        int newPage = Math.round(position + positionOffset);
        // Position 2 with offset 0.6 rounds to 3 and starts an animation; offset 0.4 rounds to 2,
        // so nothing restarts.
        if (newPage != indicator.currentPage) {
            if (indicator.animator != null)
                indicator.animator.cancel();
            // Starting from animatedPosition rather than currentPage lets a cancelled animation
            // continue from where it stopped.
            indicator.animator = ValueAnimator.ofFloat(indicator.animatedPosition, newPage);
            indicator.animator.setDuration(200);
            if (newPage > indicator.currentPage)
                indicator.animator.setStartDelay(100);
            indicator.animator.setInterpolator(indicator.interpolator);
            indicator.animator.addUpdateListener(new IndicatorAnimatorUpdateListener(this));
            indicator.animator.start();
            // Set now, not when the animation ends, so further scroll events for the same page do
            // not restart it.
            indicator.currentPage = newPage;
        }

    }

    @Override
    public final void onPageSelected(int position) {

    }
}
