/*
 * Callback for a track row's more button, given position and the adapter's list.
 */
package com.galsaza.browse.adapter;

import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

public interface OnTrackMoreListener
{
    void onTrackMore( int position, List<TidalMediaItem> items );
}
