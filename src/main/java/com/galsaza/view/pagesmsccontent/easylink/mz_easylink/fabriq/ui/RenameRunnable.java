/*
 * Writes a new device name into the fragment's header and into the tapped row, then tells the
 * adapter to redraw.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui;

final class RenameRunnable implements Runnable {
	final RenameCallback callback;
	final String newName;

	RenameRunnable(RenameCallback fragment, String newName) {
		this.callback = fragment;
		this.newName = newName;
	}

	public final void run() {
		callback.fragment.titleView.setText(newName);
		// indexOf uses equals, which ListItem inherits from Object, so the row is found by
		// reference.
		int i = callback.fragment.items.indexOf(callback.item);
		callback.item.value = newName;
		callback.fragment.items.set(i, callback.item);
		callback.fragment.adapter.notifyDataSetChanged();
	}
}
