/*
 * Opens the MyCollection screen from the listener's activity, with no extras or flags.
 */
package com.albelio;

import android.content.Intent;

final class OpenMyCollectionRunnable implements Runnable {

	final MenuItemClickListener owner;

	OpenMyCollectionRunnable(MenuItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Intent goCollection = new Intent(owner.activity, MyCollection.class);
		owner.activity.startActivity(goCollection);
	}

}
