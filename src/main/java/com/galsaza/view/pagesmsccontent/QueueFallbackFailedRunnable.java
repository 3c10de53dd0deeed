/*
 * Runs on the fragment's handler after setPlayRange fails. It reaches the fragment through two
 * parent links, hides the progress message and shows the append-failed toast.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class QueueFallbackFailedRunnable implements Runnable {
	
	final QueueFallbackCallback parent;
	
	QueueFallbackFailedRunnable(final QueueFallbackCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(this.parent.parent.fragment.getActivity(), false, null);
		WAApplication.instance.showToast(this.parent.parent.fragment.getActivity(), this.parent.parent.fragment.getString(R.string.txt_msg_append_failed));
	}
}
