package com.albelio.wallpapermanager;

import android.support.v4.view.GestureDetectorCompat;

/**
 * Shared set-up for the preview views' gesture detectors.
 */
final class ViewUtils
{
	/**
	 * Turns long press off, so a finger held still and then moved keeps dragging.
	 */
	static void configure(final GestureDetectorCompat detector)
	{
		detector.setIsLongpressEnabled(false);
	}
}
