package com.galsaza.view.pagesmsccenter;

import com.galsaza.service.QueueUtils;
import com.views.view.dslv.back.DropListener;

/**
 * A dragged row was let go. The device's play queue offers no move action to this app, so the
 * order is not changed: the list is read back from the device, which puts the row back.
 */
final class ItemDropListener implements DropListener {
	final CurrPlayListDragActivity activity;

	ItemDropListener(CurrPlayListDragActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void drop(int from, int to) {
		if (from == to) {
			return;
		}
		QueueUtils.queryQueue(new DragPlayListCallback(activity));
	}
}
