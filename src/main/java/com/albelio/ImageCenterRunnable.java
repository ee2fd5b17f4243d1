/*
 * Pans the full-screen image over 10 seconds so that it centres on the right edge, halfway down.
 * The animation can be interrupted by the user's touch.
 */
package com.albelio;

import android.graphics.PointF;

final class ImageCenterRunnable implements Runnable {

	final FullScreenImageEventListener listener;

	ImageCenterRunnable(FullScreenImageEventListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.activity.imageView.mImageView.animateCenter(new PointF(listener.activity.imageView.mImageView.getSWidth(), listener.activity.imageView.mImageView.getSHeight() / 2)).withDuration(10000).withEasing(1).withInterruptible(true).start();
	}

}
