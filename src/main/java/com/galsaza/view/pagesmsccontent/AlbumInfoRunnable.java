/*
 * Runnable that reads the application's active device when it runs, not when it is built, and
 * hands it to PlayerBarFragment.updateAlbumInfo for its owner.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

final class AlbumInfoRunnable implements Runnable {
	AlbumInfoRunnable(PlayerBarFragment owner) {
		super();

		this.owner = owner;
	}

	public final void run() {
		DeviceItem master = WAApplication.instance.activeDevice;
		PlayerBarFragment.updateAlbumInfo(this.owner, master);
	}

	final PlayerBarFragment owner;
}
