/*
 * Runnable that empties the search fragment's adapter by giving it a null item list and redrawing,
 * and does nothing while no adapter exists.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import java.util.List;

final class ClearAdapterRunnable implements Runnable {
	final QobuzSearchFragment owner;
	
	ClearAdapterRunnable(QobuzSearchFragment owner) {
		this.owner = owner;
	}
	
	@Override public final void run() {
		if (owner.adapter != null) {
			owner.adapter.setItems((List) null);
			owner.adapter.notifyDataSetChanged();
		}
	}
}
