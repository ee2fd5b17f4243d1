// Stand-in for Carbon's ViewPagerIndicator: a strip that draws a bar one page wide at the animated
// page position (`animatedPosition`, moved by `animator` towards `currentPage` as the pager given
// to setViewPager scrolls, through IndicatorPageChangeListener).
package carbon.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class ViewPagerIndicator extends View {
    int currentPage;
    float animatedPosition;
    ValueAnimator animator;
    TimeInterpolator interpolator = new DecelerateInterpolator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount = 1;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue accent = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        paint.setColor(found ? accent.data : Color.WHITE);
    }

    public void setViewPager(ViewPager pager) {
        pageCount = pager.getAdapter() == null ? 1 : Math.max(1, pager.getAdapter().getCount());
        currentPage = pager.getCurrentItem();
        animatedPosition = currentPage;
        pager.addOnPageChangeListener(new IndicatorPageChangeListener(this));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = (float) getWidth() / pageCount;
        canvas.drawRect(animatedPosition * width, 0, (animatedPosition + 1) * width, getHeight(), paint);
    }
}
