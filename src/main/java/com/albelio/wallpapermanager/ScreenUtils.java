package com.albelio.wallpapermanager;

import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * Screen size and unit conversion for the wallpaper previews and renderers.
 */
public final class ScreenUtils
{
	private static final ScreenUtils instance = new ScreenUtils();

	public static ScreenUtils getInstance()
	{
		return instance;
	}

	/**
	 * The full display size in pixels, system bars included: the size a wallpaper covers.
	 */
	public static Point getScreenSize(final Context context)
	{
		final Point size = new Point();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
		return size;
	}

	/**
	 * Converts value in the given TypedValue unit to pixels.
	 */
	public final float applyDimension(final Context context, final int unit, final float value)
	{
		return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
	}
}
