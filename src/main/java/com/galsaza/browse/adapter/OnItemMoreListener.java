/*
 * Callback for an item's more action, given position and the full item list.
 */
package com.galsaza.browse.adapter;

import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

public interface OnItemMoreListener
{
    void onItemMore( int position, List<TidalMediaItem> items );
}
