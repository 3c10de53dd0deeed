package com.galsaza.view.pagesmsccenter;

/**
 * Redraws the drag list's rows; does nothing before an adapter is set.
 */
final class NotifyAdapterRunnable2 implements Runnable {
	final CurrPlayListDragActivity activity;

	NotifyAdapterRunnable2(CurrPlayListDragActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
	}
}
