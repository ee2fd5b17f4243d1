/*
 * Produces the final wallpaper bitmap from a decoded bitmap and an output size.
 */
package com.albelio.wallpapermanager;

import android.graphics.Bitmap;
import android.graphics.Point;

interface BitmapRenderer
{
	Bitmap render(Point outputSize, Bitmap bitmap, float bitmapWidth, float bitmapHeight);
}
