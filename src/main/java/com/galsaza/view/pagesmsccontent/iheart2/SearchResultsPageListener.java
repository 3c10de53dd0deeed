/*
 * Passes the clicked row position to AlbumDetailFragment.playFromPosition, starting playback from
 * that item.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.listing.adapter.OnPositionClickListener;

final class SearchResultsPageListener implements OnPositionClickListener {
    final AlbumDetailFragment fragment;

    SearchResultsPageListener(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositionClick(int position) {
        AlbumDetailFragment.playFromPosition(fragment, position);
    }
}
