/*
 * Callback for a detailed track row's more button, given position and the list.
 */
package com.galsaza.browse.adapter;

import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

public interface OnTracksMoreListener
{
    void onTracksMore( int position, List<TidalMediaItem> items );
}
