package com.galsaza.adapter;

import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * "More" button of a search result row: the row index and the listed items.
 */
public interface OnSearchItemClickListener {
	void onItemClick(int position, List<AlbumInfo> items);
}
