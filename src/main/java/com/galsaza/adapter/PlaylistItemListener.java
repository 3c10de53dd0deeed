/*
 * Callback given the clicked index and the whole AlbumInfo list.
 */
package com.galsaza.adapter;

import com.galsaza.model.AlbumInfo;

import java.util.List;

public interface PlaylistItemListener {
	void onItemAction(int index, List<AlbumInfo> items);
}
