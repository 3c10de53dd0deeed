package com.galsaza.view.pagesmsccontent.qobuz.quality;

import com.galsaza.adapter3.StreamingCallback;
import com.galsaza.model.data.DeviceStatus;

/**
 * Forwards taps on the quality list to the fragment's handler.
 */
final class QualityItemCallback implements StreamingCallback {
	final StreamingQualityFragment owner;

	QualityItemCallback(StreamingQualityFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onStreamingClick(int index) {
		DeviceStatus q_format = owner.items.get(index);
		// Taps on rows that can't be clicked are dropped and nothing is posted.
		if (q_format.clickable)
			owner.handler.sendEmptyMessage(index);
	}
}
