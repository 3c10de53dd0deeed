/*
 * Handles the removal of a list item by asking QueueUtils to set the play range for that single
 * item, with DragDeleteSongCallback receiving the result.
 */
package com.galsaza.view.pagesmsccenter;

import com.views.view.dslv.back.RemoveListener;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.QueueUtils;

final class ItemRemoveListener implements RemoveListener {
	final CurrPlayListDragActivity activity;

	ItemRemoveListener(CurrPlayListDragActivity ma) {
		this.activity = ma;
	}

	@Override
	public final void remove(int which) {
		// Nothing happens when songs is null or empty.
		if (activity.songs != null && activity.songs.size() > 0) {
			if (activity.songs != null && activity.songs.size() > 0) {
				WAApplication.instance.showMessageOnUi(activity, true, activity.getString(R.string.pleasewait));
				// The list position is zero-based and the range one-based, so removing position 4
				// sends 5 to 5.
				QueueUtils.setPlayRange(which + 1, which + 1, new DragDeleteSongCallback(this.activity, which));
			}
			return;
		}
	}
}
