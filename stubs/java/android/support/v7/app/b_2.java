/*
 * Stand-in for the support library's ActionBarDrawerToggle: ties a DrawerLayout to a Toolbar's
 * navigation button, which toggles the drawer (or calls d when set) and shows the drawer
 * indicator (b enabled) or the home-as-up indicator a.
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
import android.view.View;

public class b_2 implements DrawerLayout.DrawerListener {
    /** The home-as-up indicator, shown while the drawer indicator is off. */
    public Drawable a;
    /** Whether the drawer indicator is shown. */
    public boolean b = true;
    /** Whether a was set by the app rather than taken from the theme. */
    public boolean c;
    /** The toolbar navigation click listener. */
    public View.OnClickListener d;

    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final Slider slider;

    public b_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        slider = new Slider(activity);
        a = c();
        toolbar.setNavigationOnClickListener(v -> {
            if (d != null) {
                d.onClick(v);
            } else {
                b();
            }
        });
    }

    /** syncState: puts the indicator in step with the drawer. */
    public void a() {
        slider.setProgress(drawerLayout.d() ? 1 : 0);
        if (b) {
            a(slider, 0);
        }
    }

    /** setActionBarUpIndicator: shows the drawable on the navigation button. */
    public void a(Drawable indicator, int contentDescription) {
        toolbar.setNavigationIcon(indicator);
        toolbar.setNavigationContentDescription(contentDescription);
    }

    /** toggle. */
    public void b() {
        if (drawerLayout.d()) {
            drawerLayout.b();
        } else {
            drawerLayout.a();
        }
    }

    /** The theme's home-as-up indicator. */
    public Drawable c() {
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
