/*
 * Runnable that replaces the items of the owner's existing menu adapter with a deduplicated
 * MenuEvent payload while keeping the current selection.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.event.MenuEvent;

import java.util.List;

final class RefreshAdapterRunnable implements Runnable {
	RefreshAdapterRunnable(MenuContentLeftFragment owner,
			MenuEvent result) {
		super();

		this.owner = owner;
		this.result = result;
	}

	public final void run() {
		// The selection is read from the adapter before its items are replaced and written back
		// afterwards, and then the list is redrawn.
		this.owner.selectedIndex = this.owner.adapter.getSelectedIndex();
		List sources = MenuContentLeftFragment.removeDuplicateItems(this.owner,
				(List) this.result.getPayload());
		this.owner.adapter.setItems(sources);
		this.owner.adapter.setSelectedIndex(this.owner.selectedIndex);
		this.owner.adapter.notifyDataSetChanged();
	}

	final MenuEvent result;
	final MenuContentLeftFragment owner;
}
