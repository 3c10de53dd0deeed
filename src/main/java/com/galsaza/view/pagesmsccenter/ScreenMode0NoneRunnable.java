/*
 * Runs on the fragment's handler after a ScreenMode0Callback success, setting favorite state 0 and
 * showing the collect_msc_none toast.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class ScreenMode0NoneRunnable implements Runnable {
	final ScreenMode0Callback parent;

	ScreenMode0NoneRunnable(ScreenMode0Callback bd) {
		parent = bd;
	}

	@Override
	public final void run() {
		parent.fragment.setFavoriteState(0);
		String message = parent.fragment.getString(R.string.collect_msc_none);
		WAApplication.instance.showToast(parent.fragment.getActivity(), message);
	}
}
