/*
 * Receives a tapped more button's position together with the adapter's item list.
 */
package com.galsaza.adapter.search;

import com.galsaza.model.AlbumInfo;

import java.util.List;

public interface MoreClickCallback {

    void onMoreClick(int position, List<AlbumInfo> items);
}
