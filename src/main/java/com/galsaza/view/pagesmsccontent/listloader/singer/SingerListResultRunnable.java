/*
 * Applies a singer result on the handler's thread. A null or empty list shows the empty view. In
 * every case, play and preset are then enabled and the list is passed to updateList.
 */
package com.galsaza.view.pagesmsccontent.listloader.singer;

import java.util.List;

final class SingerListResultRunnable implements Runnable {
	final SingerListCallback callback;
	final List list;

	SingerListResultRunnable(SingerListCallback callback, List list) {
		this.callback = callback;
		this.list = list;
	}

	@Override
	public final void run() {

		if (list == null || list.size() <= 0) {
			callback.fragment.setEmptyVisible(callback.fragment.contentView, true);
		}

		callback.fragment.playButton.setEnabled(true);
		callback.fragment.presetButton.setEnabled(true);

		callback.fragment.updateList(list);
	}
}
