// Stand-in for Carbon's Button: the framework's Button whose tint (compound drawables), background
// tint and text colour follow its drawable state through short colour animations; each frame
// applies the colour (refreshTint, refreshBackgroundTint, refreshTextColor).
package carbon.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class Button extends android.widget.Button {
    private boolean ready;
    private ColorStateList tint, backgroundTint, textColor;
    private ValueAnimator tintAnimator, backgroundTintAnimator, textColorAnimator;
    private int tintShown, backgroundTintShown, textColorShown;

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        ready = true;
    }

    public void setTint(ColorStateList list) {
        tint = list;
        tintAnimator = animate(tintAnimator, list, tintShown, new ButtonTintUpdateListener(this));
    }

    public void setBackgroundTint(ColorStateList list) {
        backgroundTint = list;
        backgroundTintAnimator = animate(backgroundTintAnimator, list, backgroundTintShown, new ButtonBackgroundTintUpdateListener(this));
    }

    @Override
    public void setTextColor(ColorStateList list) {
        if (!ready) {
            // Called by TextView's constructor: the first colour is shown at once.
            super.setTextColor(list);
            textColor = list;
            textColorShown = list.getDefaultColor();
            return;
        }
        textColor = list;
        textColorAnimator = animate(textColorAnimator, list, textColorShown, new ButtonTextColorUpdateListener(this));
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        // A new background is drawn with the current background tint.
        if (ready && backgroundTint != null) {
            backgroundTintAnimator = animate(backgroundTintAnimator, backgroundTint, backgroundTintShown, new ButtonBackgroundTintRedrawListener(this));
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (!ready) return;
        if (tint != null && colorFor(tint) != tintShown) {
            tintAnimator = animate(tintAnimator, tint, tintShown, new ButtonTintRefreshListener(this));
        }
        if (backgroundTint != null && colorFor(backgroundTint) != backgroundTintShown) {
            backgroundTintAnimator = animate(backgroundTintAnimator, backgroundTint, backgroundTintShown, new ButtonBackgroundTintRefreshListener(this));
        }
        if (textColor != null && colorFor(textColor) != textColorShown) {
            textColorAnimator = animate(textColorAnimator, textColor, textColorShown, new ButtonTextColorRefreshListener(this));
        }
    }

    private int colorFor(ColorStateList list) {
        return list.getColorForState(getDrawableState(), list.getDefaultColor());
    }

    private ValueAnimator animate(ValueAnimator running, ColorStateList list, int from, ValueAnimator.AnimatorUpdateListener listener) {
        if (running != null) running.cancel();
        if (list == null) return null;
        ValueAnimator animator = ValueAnimator.ofArgb(from, colorFor(list));
        animator.setDuration(200);
        animator.addUpdateListener(listener);
        animator.start();
        return animator;
    }

    void refreshTint() {
        if (tintAnimator == null) return;
        tintShown = (Integer) tintAnimator.getAnimatedValue();
        setCompoundDrawableTintList(ColorStateList.valueOf(tintShown));
    }

    void refreshBackgroundTint() {
        if (backgroundTintAnimator == null) return;
        backgroundTintShown = (Integer) backgroundTintAnimator.getAnimatedValue();
        setBackgroundTintList(ColorStateList.valueOf(backgroundTintShown));
    }

    void refreshTextColor() {
        if (textColorAnimator == null) return;
        textColorShown = (Integer) textColorAnimator.getAnimatedValue();
        super.setTextColor(textColorShown);
    }
}
