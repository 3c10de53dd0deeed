/*
 * Receives a result row's position and the full results list.
 */
package com.galsaza.adapter;

import com.galsaza.model.AlbumInfo;

import java.util.List;

public interface SearchMoreListener {
	void onMoreAction(int position, List<AlbumInfo> results);
}
