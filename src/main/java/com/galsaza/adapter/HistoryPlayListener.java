/*
 * Callback for a history row click, given the position and the full song list.
 */
package com.galsaza.adapter;

import com.galsaza.model.AlbumInfo;

import java.util.List;

public interface HistoryPlayListener {
	void onItemAction(int position, List<AlbumInfo> songs);
}
