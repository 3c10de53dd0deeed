/*
 * Main-thread handler for a failed load reported through TidalPlayCallback: shows the fragment's
 * content again, hides the wait message and passes the failure to TidalInitFragment.onLoadFailed.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

import com.galsaza.app.WAApplication;

final class TidalErrorRunnable implements Runnable {

    TidalErrorRunnable(TidalPlayCallback tidalPlayCallback) {
        owner = tidalPlayCallback;
    }

	@Override
	public final void run() {
        owner.fragment.contentLayout.setVisibility(View.VISIBLE);
        WAApplication.instance.showMessageOnUi(
                owner.fragment.getActivity(), false, null);
        TidalInitFragment.onLoadFailed(owner.fragment);
	}

    final TidalPlayCallback owner;
}
