package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.view.View;

/**
 * Back on the paired-speaker list: the list is the last page of the Bluetooth speaker screen, so
 * the screen closes.
 */
final class DevicesBackClickListener implements View.OnClickListener {
	final BtDevicesFragment fragment;

	DevicesBackClickListener(BtDevicesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.getActivity() != null) {
			fragment.getActivity().finish();
		}
	}
}
