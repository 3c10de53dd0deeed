/*
 * Turns off the loading message for the fragment's activity when run, which lets the call be
 * queued as a Runnable.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.app.WAApplication;

final class HideLoadingMessageRunnable implements Runnable {
	final IHeartBaseFragment fragment;

	HideLoadingMessageRunnable(IHeartBaseFragment iheartbasefragment) {
		fragment = iheartbasefragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
	}
}
