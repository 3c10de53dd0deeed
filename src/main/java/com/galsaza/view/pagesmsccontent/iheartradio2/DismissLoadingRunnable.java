/*
 * Hides the loading message on the fragment's activity when run, so this step can be posted to a
 * handler or delayed.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.app.WAApplication;

final class DismissLoadingRunnable implements Runnable {
	final IHeartBaseFragment fragment;

	DismissLoadingRunnable(IHeartBaseFragment iheartbasefragment) {
		fragment = iheartbasefragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
	}
}
