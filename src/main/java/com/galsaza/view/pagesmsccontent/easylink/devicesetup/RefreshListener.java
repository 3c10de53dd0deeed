/*
 * Starts a pull-to-refresh: it marks the fragment as refreshing so no scanning dialog appears.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final ChooseNetworkFragment outer;

	RefreshListener(ChooseNetworkFragment choosenetworkfragment) {
		outer = choosenetworkfragment;
	}

	@Override
	public final void onRefresh() {
		outer.refreshing = true;
		// The scan itself starts 500 ms later on the main-looper handler.
		outer.handler.postDelayed(new StopRefreshRunnable(this), 500L);
	}
}
