/*
 * Redraws the station grid by notifying the adapter when run, and does nothing if the adapter has
 * not been created yet.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

final class NotifyDataChangedRunnable implements Runnable {

	final IHeartLiveRadioFragment fragment;

	NotifyDataChangedRunnable(IHeartLiveRadioFragment iheartliveradiofragment) {
		fragment = iheartliveradiofragment;
	}

	@Override
	public final void run() {
		if (fragment.adapter != null)
			fragment.adapter.notifyDataSetChanged();
	}
}
