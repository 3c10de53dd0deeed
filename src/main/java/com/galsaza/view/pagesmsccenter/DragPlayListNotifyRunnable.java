package com.galsaza.view.pagesmsccenter;

/**
 * Redraws the drag list's rows; does nothing before an adapter is set.
 */
final class DragPlayListNotifyRunnable implements Runnable {
	final CurrPlayListDragActivity activity;

	DragPlayListNotifyRunnable(CurrPlayListDragActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
	}
}
