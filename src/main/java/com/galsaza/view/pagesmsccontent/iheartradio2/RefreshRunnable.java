/*
 * Closes the fragment's dialogs through dismissDialogs when run, so the closing can be posted or
 * delayed.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

final class RefreshRunnable implements Runnable {
	final IHeartBaseFragment fragment;

	RefreshRunnable(IHeartBaseFragment iheartbasefragment) {
		fragment = iheartbasefragment;
	}

	@Override
	public final void run() {
		fragment.dismissDialogs();
	}
}
