/*
 * Runnable that turns a MenuEvent payload into a fresh menu adapter on its owner.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.event.MenuEvent;

import java.util.List;

final class ListRefreshRunnable implements Runnable {
	ListRefreshRunnable(MenuContentLeftFragment owner,
			MenuEvent result) {
		super();

		this.owner = owner;
		this.result = result;
	}

	public final void run() {

		// The payload is cast to a raw List with no check on its element type.
		List sources = (List) this.result
				.getPayload();
		MenuContentLeftFragment.removeDuplicateItems(this.owner, sources);

		// The selection is cleared, and then the adapter is replaced by a new one from
		// setupAdapter.
		this.owner.selectedIndex = -1;
		this.owner.adapter = this.owner.setupAdapter();
	}

	final MenuEvent result;
	final MenuContentLeftFragment owner;
}
