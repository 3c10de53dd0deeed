/*
 * Receives a clicked row's position and the NiSearchAdapter item list that it indexes.
 */
package com.galsaza.listing.adapter;

import com.galsaza.model.playlist2.MediaItemBase;

import java.util.List;

public interface OnNiItemClickListener {
    void onItemClick(int i, List<MediaItemBase> list);
}
