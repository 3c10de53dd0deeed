/*
 * Click handler for one speaker row. It holds the position fixed at bind time and reads the
 * adapter's listener only when clicked, doing nothing if none is set.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.view.View;

final class SpeakerClickListener implements View.OnClickListener {
	final SpeakerAdapter adapter;
	final int position;

	SpeakerClickListener(SpeakerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onSpeakerSelected(position);
		}
	}
}
