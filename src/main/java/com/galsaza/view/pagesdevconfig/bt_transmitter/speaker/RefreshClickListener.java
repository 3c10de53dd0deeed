/*
 * Refresh-button handler: it hides the fragment's content, then asks the presenter to run
 * discovery again for the fragment's deviceInfo.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	final AvailableSpeakersFragment fragment;
	RefreshClickListener(AvailableSpeakersFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		fragment.hideContent();
		fragment.presenter.startDiscovery(fragment.deviceInfo);
	}
}
