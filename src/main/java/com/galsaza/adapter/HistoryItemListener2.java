package com.galsaza.adapter;

import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * Receives the tapped position together with the whole history list.
 */
public interface HistoryItemListener2 {
	void onItemAction(int position, List<AlbumInfo> songs);
}
