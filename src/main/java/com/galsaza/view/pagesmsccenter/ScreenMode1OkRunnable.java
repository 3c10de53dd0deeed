/*
 * Runs on the fragment's handler after a ScreenMode1Callback success, setting favorite state 1 and
 * showing the collect_msc_ok toast.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class ScreenMode1OkRunnable implements Runnable {
	final ScreenMode1Callback parent;

	ScreenMode1OkRunnable(ScreenMode1Callback ba) {
		parent = ba;
	}

	@Override
	public final void run() {
		parent.fragment.setFavoriteState(1);
		String message = parent.fragment.getString(R.string.collect_msc_ok);
		WAApplication.instance.showToast(parent.fragment.getActivity(), message);
	}
}
