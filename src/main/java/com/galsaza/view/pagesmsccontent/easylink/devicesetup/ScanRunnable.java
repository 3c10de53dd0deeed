/*
 * The fragment's pendingTask, which calls WAApplication.showMessageOnUi with its activity, false
 * and null.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import com.galsaza.app.WAApplication;

final class ScanRunnable implements Runnable {

	final ChooseNetworkFragment outer;

	ScanRunnable(ChooseNetworkFragment choosenetworkfragment) {
		outer = choosenetworkfragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(outer.getActivity(), false,
				null);
	}
}
