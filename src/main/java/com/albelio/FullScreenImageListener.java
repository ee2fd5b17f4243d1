/*
 * Save callback for the full-screen image view; it keeps the activity and overrides no methods.
 */
package com.albelio;

final class FullScreenImageListener implements com.github.piasy.biv.view.ImageSaveCallback {

	final FullScreenImageActivity activity;

	FullScreenImageListener(FullScreenImageActivity activity) {
		this.activity = activity;
	}

}
