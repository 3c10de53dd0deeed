/*
 * Row listener that forwards a clicked list position unchanged to the album fragment's
 * playFromPosition, with no range check of its own.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.listing.adapter.OnPositionClickListener;

final class PageChangeListener
        implements OnPositionClickListener {

    final AlbumDetailFragment owner;

    PageChangeListener(AlbumDetailFragment albumdetailfragment) {
        owner = albumdetailfragment;
    }

    @Override
    public final void onPositionClick(int i) {
        owner.playFromPosition(i);
    }
}
