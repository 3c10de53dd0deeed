/*
 * Callback for selecting an item, given its position and the whole item list.
 */
package com.galsaza.browse.adapter;

import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

public interface OnItemSelectListener
{
    void onItemSelect( int position, List<TidalMediaItem> items );
}
