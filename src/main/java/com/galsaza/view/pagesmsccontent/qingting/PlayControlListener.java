/*
 * Relays each more-button click from the song adapter to the static
 * AlbumDetailFragment.onHeaderAction, which takes no fragment argument.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.listing.adapter.OnMoreClickListener;

final class PlayControlListener implements OnMoreClickListener {

    final AlbumDetailFragment owner;

    PlayControlListener(AlbumDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onMoreClick() {
        AlbumDetailFragment.onHeaderAction();
    }

}
