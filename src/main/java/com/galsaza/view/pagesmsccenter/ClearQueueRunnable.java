/*
 * Applies a successful queue clear to the screen: it hides the wait message, empties the local
 * song list, refreshes the adapter, shows a count of 0 and closes the activity.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class ClearQueueRunnable implements Runnable {
	final ClearQueueCallback callback;

	ClearQueueRunnable(ClearQueueCallback callback) {
		this.callback = callback;
	}

	public final void run() {
		WAApplication.instance.showMessageOnUi(this.callback.deleteListener.activity, false, null);
		// songs may be null, so clearing it is guarded, but the adapter refresh and the count
		// update still run.
		if (this.callback.deleteListener.activity.songs != null) {
			this.callback.deleteListener.activity.songs.clear();
		}
		this.callback.deleteListener.activity.adapter.notifyDataSetChanged();
		this.callback.deleteListener.activity.countText.setText(String.format(this.callback.deleteListener.activity.resources.getString(R.string.my_music_account_shou), new Object[] { "0" }));
		this.callback.deleteListener.activity.finish();
	}
}
