/*
 * Stand-in for the support library's ActionBarDrawerToggle: ties a DrawerLayout to a Toolbar's
 * navigation button, which toggles the drawer (or calls mToolbarNavigationClickListener when set)
 * and shows the drawer indicator (mDrawerIndicatorEnabled) or the home-as-up indicator
 * mHomeAsUpIndicator. The app sets these fields itself. The real constructor also takes the
 * open and close content description ids, which the app's call does not pass.
 */
package android.support.v7.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** The home-as-up indicator, shown while the drawer indicator is off. */
    public Drawable mHomeAsUpIndicator;
    /** Whether the drawer indicator is shown. */
    public boolean mDrawerIndicatorEnabled = true;
    /** Whether mHomeAsUpIndicator was set by the app rather than taken from the theme. */
    public boolean mHasCustomUpIndicator;
    /** The toolbar navigation click listener. */
    public View.OnClickListener mToolbarNavigationClickListener;

    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final Slider slider;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        slider = new Slider(activity);
        mHomeAsUpIndicator = getThemeUpIndicator();
        toolbar.setNavigationOnClickListener(v -> {
            if (mToolbarNavigationClickListener != null) {
                mToolbarNavigationClickListener.onClick(v);
            } else {
                toggle();
            }
        });
    }

    /** Puts the indicator in step with the drawer. */
    public void syncState() {
        slider.setProgress(drawerLayout.isDrawerOpen(Gravity.START) ? 1 : 0);
        if (mDrawerIndicatorEnabled) {
            setActionBarUpIndicator(slider, 0);
        }
    }

    /** Shows the drawable on the navigation button. */
    public void setActionBarUpIndicator(Drawable indicator, int contentDescription) {
        toolbar.setNavigationIcon(indicator);
        toolbar.setNavigationContentDescription(contentDescription);
    }

    /** Opens the drawer, or closes it when open. */
    public void toggle() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    /** The theme's home-as-up indicator. */
    public Drawable getThemeUpIndicator() {
        TypedArray t = activity.obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        Drawable drawable = t.getDrawable(0);
        t.recycle();
        return drawable;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        slider.setProgress(slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        slider.setProgress(1);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        slider.setProgress(0);
    }

    /** The drawer indicator: three bars that turn half a circle as the drawer opens. */
    private static final class Slider extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private float progress;

        Slider(Activity activity) {
            density = activity.getResources().getDisplayMetrics().density;
            TypedArray t = activity.obtainStyledAttributes(new int[] {android.R.attr.colorControlNormal});
            paint.setColor(t.getColor(0, 0xFFFFFFFF));
            t.recycle();
        }

        void setProgress(float value) {
            progress = value;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect r = getBounds();
            float cx = r.exactCenterX(), cy = r.exactCenterY();
            float half = 9 * density, thick = density, gap = 5 * density;
            canvas.save();
            canvas.rotate(180 * progress, cx, cy);
            for (int i = -1; i <= 1; i++) {
                canvas.drawRect(cx - half, cy + i * gap - thick, cx + half, cy + i * gap + thick, paint);
            }
            canvas.restore();
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) (24 * density);
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) (24 * density);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
