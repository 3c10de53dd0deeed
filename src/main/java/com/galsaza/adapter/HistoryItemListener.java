/*
 * Callback for a history row icon click, given the row position and the list.
 */
package com.galsaza.adapter;

import java.util.List;

import com.galsaza.model.TrackInfo;

public abstract interface HistoryItemListener {
	public abstract void onDeleteClicked(int position, List<TrackInfo> items);
}
