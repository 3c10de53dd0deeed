/*
 * Callback for a track row's more button, given its position and the whole list.
 */
package com.galsaza.browse.adapter;

import java.util.List;

import com.galsaza.model.tidal.TidalMediaItem;

public interface OnMyMusicMoreListener {
    public void onMoreClick(int position, List<TidalMediaItem> items);
}
