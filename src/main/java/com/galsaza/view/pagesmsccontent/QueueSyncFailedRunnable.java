/*
 * Posted to the fragment's handler when reading the queue fails; it hides the progress message of
 * the fragment's activity and shows the append-failed toast.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class QueueSyncFailedRunnable implements Runnable {
	
	final QueueSyncCallback parent;
	
	QueueSyncFailedRunnable(final QueueSyncCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(this.parent.fragment.getActivity(), false, null);
		WAApplication.instance.showToast(this.parent.fragment.getActivity(), this.parent.fragment.getString(R.string.txt_msg_append_failed));
	}
}
