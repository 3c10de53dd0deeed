/*
 * Runs on the main looper and turns ChooseNetworkFragment's integer messages into UI changes; any
 * other message code is ignored.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ChooseNetworkHandler extends Handler {

	final ChooseNetworkFragment outer;

	ChooseNetworkHandler(ChooseNetworkFragment choosenetworkfragment, Looper mainLooper) {
		super(mainLooper);
		outer = choosenetworkfragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		default:
			break;
		// Ends a swipe refresh: clears the fragment's refreshing flag and stops the spinner when
		// the refresh layout exists.
		case 0: {
			outer.refreshing = false;
			if (outer.refreshLayout != null) {
				outer.refreshLayout.setRefreshing(false);
				break;
			}
			break;
		}

		// Dismisses the scanning dialog only if it exists and is showing, so a repeated message
		// has no effect.
		case 1:
			if ((outer.scanDialog != null) && (outer.scanDialog.isShowing()))
				outer.scanDialog.dismiss();
			break;
		}
	}
}
