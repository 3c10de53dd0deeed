/*
 * Row-click callback for the quality list that passes a position to the fragment's handler only
 * when that row's selected flag is true, so rows marked false ignore taps.
 */
package com.galsaza.view.pagesmsccontent.qobuz.quality;

import com.galsaza.adapter3.StreamingCallback;
import com.galsaza.model.data.StreamingItem;

final class QualityItemCallback implements StreamingCallback {
	final StreamingQualityFragment owner;

	QualityItemCallback(StreamingQualityFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onStreamingClick(int index) {
		StreamingItem q_format = owner.items.get(index);
		if (q_format.selected)
			owner.handler.sendEmptyMessage(index);
	}
}
