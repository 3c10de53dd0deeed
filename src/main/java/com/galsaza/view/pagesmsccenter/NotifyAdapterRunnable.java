/*
 * Runnable that tells CurrPlayListActivity's adapter its data changed, and does nothing while the
 * adapter is null.
 */
package com.galsaza.view.pagesmsccenter;

final class NotifyAdapterRunnable implements Runnable {
	final CurrPlayListActivity activity;

	NotifyAdapterRunnable(CurrPlayListActivity parent) {
		activity = parent;
	}

	@Override
	public final void run() {
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
	}
}
