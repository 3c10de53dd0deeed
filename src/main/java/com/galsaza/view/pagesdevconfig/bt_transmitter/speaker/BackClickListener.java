/*
 * Back-button handler: while the fragment is attached, it moves on through openNextFragment if
 * devices holds at least one entry, and otherwise finishes the host activity.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final AvailableSpeakersFragment fragment;
	BackClickListener(AvailableSpeakersFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		if (fragment.getActivity() != null) {
			if (fragment.devices != null && fragment.devices.size() > 0) {
				fragment.openNextFragment();
			} else {
				fragment.getActivity().finish();
			}
		}
	}
}
