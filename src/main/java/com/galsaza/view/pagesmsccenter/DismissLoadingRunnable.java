/*
 * Runnable that, when run, calls showMessageOnUi with false to hide the wait message on the
 * fragment's current activity.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;

final class DismissLoadingRunnable implements Runnable {
	final PlayControlFragment fragment;

	DismissLoadingRunnable(PlayControlFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
	}
}
