/*
 * Runnable that clears the selection on the owner's menu adapter and redraws it. If no adapter
 * exists yet, selectedIndex is left as it is.
 */
package com.galsaza.view.pagesmsccontent;

final class ResetAdapterRunnable implements Runnable {
	ResetAdapterRunnable(MenuContentLeftFragment owner) {
		super();

		this.owner = owner;
	}

	public final void run() {
		if (this.owner.adapter != null) {
			this.owner.selectedIndex = -1;
			this.owner.adapter.setSelectedIndex(this.owner.selectedIndex);
			this.owner.adapter.notifyDataSetChanged();
		}
	}

	final MenuContentLeftFragment owner;
}
