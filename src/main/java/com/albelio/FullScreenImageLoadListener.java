package com.albelio;

import java.io.File;

final class FullScreenImageLoadListener implements com.github.piasy.biv.b.b_2 {

	final FullScreenImageActivity activity;

	FullScreenImageLoadListener(FullScreenImageActivity activity) {
		this.activity = activity;
	}

	//No operations
	@Override
	public final void a() {}

	//No operations
	@Override
	public final void a(int progress) {}

	//No operations
	@Override
	public final void a(File file) {}

	//No operations
	@Override
	public final void a(Exception e) {}

	//No operations
	@Override
	public final void b() {}

	/**
	 * Of all the callbacks, only b(File) uses its argument, reading the file's absolute path.
	 */
	@Override
	public final void b(File file) {
		file.getAbsolutePath();
	}

}
