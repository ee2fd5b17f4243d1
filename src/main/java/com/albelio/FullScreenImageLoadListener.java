package com.albelio;

import java.io.File;

final class FullScreenImageLoadListener implements com.github.piasy.biv.loader.Callback {

	final FullScreenImageActivity activity;

	FullScreenImageLoadListener(FullScreenImageActivity activity) {
		this.activity = activity;
	}

	//No operations
	@Override
	public final void onStart() {}

	//No operations
	@Override
	public final void onProgress(int progress) {}

	//No operations
	@Override
	public final void onCacheHit(File file) {}

	//No operations
	@Override
	public final void onFail(Exception e) {}

	//No operations
	@Override
	public final void onFinish() {}

	/**
	 * Of all the callbacks, only onSuccess(File) uses its argument, reading the file's absolute path.
	 */
	@Override
	public final void onSuccess(File file) {
		file.getAbsolutePath();
	}

}
