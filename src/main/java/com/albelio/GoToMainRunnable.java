/*
 * Returns to MainActivity from a menu action. With the clear-top flag, if MainActivity is already
 * in the task, the activities above it are finished.
 */
package com.albelio;

import android.content.Intent;

final class GoToMainRunnable implements Runnable {

	final MenuItemClickListener owner;

	GoToMainRunnable(MenuItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Intent goMain = new Intent(owner.activity, MainActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP
		goMain.addFlags(67108864);
		owner.activity.startActivity(goMain);
	}

}
