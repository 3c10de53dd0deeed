/*
 * Runnable that, when run, calls showMessageOnUi with false to hide the wait message on the
 * fragment's activity.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable implements Runnable {
	final PlayControlFragment fragment;

	HideLoadingRunnable(PlayControlFragment playControlFragment) {
		fragment = playControlFragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
	}
}
