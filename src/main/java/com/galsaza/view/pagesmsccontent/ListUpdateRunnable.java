/*
 * Runnable that takes a MenuEvent's list payload, passes it through removeDuplicateItems, clears
 * the owner's selection and installs a new adapter from setupAdapter.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.event.MenuEvent;

import java.util.List;

final class ListUpdateRunnable implements Runnable {
	ListUpdateRunnable(MenuContentLeftFragment owner,
			MenuEvent result) {
		super();

		this.owner = owner;
		this.result = result;
	}

	public final void run() {

		List sources = (List) this.result.getPayload();
		MenuContentLeftFragment.removeDuplicateItems(this.owner, sources);

		this.owner.selectedIndex = -1;
		this.owner.adapter = this.owner.setupAdapter();
	}

	final MenuEvent result;
	final MenuContentLeftFragment owner;
}
