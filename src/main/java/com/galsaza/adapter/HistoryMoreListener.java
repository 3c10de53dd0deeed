/*
 * Callback for a history more button, given the position and the full song list.
 */
package com.galsaza.adapter;

import com.galsaza.model.AlbumInfo;

import java.util.List;

public interface HistoryMoreListener {
	void onMoreAction(int position, List<AlbumInfo> songs);
}
