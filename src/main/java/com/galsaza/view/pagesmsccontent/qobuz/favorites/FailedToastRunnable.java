/*
 * Shows the failure toast, built like the success one: the callback's title, a space, then the
 * collect_msc_failed text in lower case, on the fragment's current activity.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class FailedToastRunnable implements Runnable {
	final AddTrackCallback parent;

	FailedToastRunnable(AddTrackCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		WAApplication.instance.showToast(parent.owner.getActivity(), parent.title + " "
				+ parent.owner.resources.getString(R.string.collect_msc_failed).toLowerCase());
	}
}
