/*
 * Handler that applies a tapped quality row, with message.what as the row position: it ticks that
 * row, clears the others, stores 4 minus the position in the fragment and in UserCache, then
 * redraws the list.
 */
package com.galsaza.view.pagesmsccontent.qobuz.quality;

import android.os.Handler;
import android.os.Message;

import com.galsaza.action.qobuz.UserCache;
import com.galsaza.model.data.StreamingItem;

final class QualityHandler extends Handler {
	final StreamingQualityFragment owner;

	QualityHandler(StreamingQualityFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		int which_item = message.what;
		for (int idx = 0; idx < owner.items.size(); idx++) {
			StreamingItem item = owner.items.get(idx);
			if (which_item == idx) {
				item.showIcon = true;
				// Example: the CD row at position 2 stores 2, the MP3 row at position 3 stores 1;
				// a what outside the rows clears every tick and stores nothing.
				owner.selectedIndex = 4 - which_item;
				UserCache.getInstance().setSelectedIndex(owner.selectedIndex);
			} else {
				item.showIcon = false;
			}
			owner.items.set(idx, item);
		}
		owner.adapter.setItems(owner.items);
		owner.adapter.notifyDataSetChanged();
	}
}
