package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.QueueUtils;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

/**
 * Answer to removing the row at position from the device queue (drag list). Success toasts and
 * reads the queue back from the device; an error hides the wait message and toasts the failure.
 */
final class DragDeleteSongCallback implements ResultCallback {
	final CurrPlayListDragActivity activity;
	final int position;

	DragDeleteSongCallback(CurrPlayListDragActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onSuccess(Map result) {
		WAApplication.instance.showToast(activity, activity.getString(R.string.txt_msg_delete_song_success));
		QueueUtils.queryQueue(new DragPlayListCallback(activity));
	}

	@Override
	public final void onError(Throwable t) {
		WAApplication.instance.showMessageOnUi(activity, false, null);
		WAApplication.instance.showToast(activity, activity.getString(R.string.txt_msg_delete_song_failed));
	}
}
