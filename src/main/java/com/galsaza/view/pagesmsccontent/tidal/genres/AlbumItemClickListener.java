/*
 * Opens the album tapped in the similar-albums grid. It takes the item at that position from
 * OtherAlbumsFragment's albums list and pushes a TidalTracksFragment for it into the R.id.vfrag
 * container.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.MusicMecca.R;
import com.galsaza.browse.adapter.OnAlbumClickListener;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class AlbumItemClickListener implements OnAlbumClickListener {
    final OtherAlbumsFragment owner;

    AlbumItemClickListener(OtherAlbumsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAlbumClick(int position) {
        TidalTracksFragment tracksFragment = new TidalTracksFragment();
        new TidalMediaItem();
        // position indexes owner.albums directly, so an index outside the list throws
        // IndexOutOfBoundsException.
        TidalMediaItem item = this.owner.albums.get(position);
        // This writes songId into albumId on the list's own item, so owner.albums keeps the
        // changed value.
        item.albumId = item.songId;
        tracksFragment.setItem(item, "albums");
        FragmentNavigator.addFragment(this.owner.getActivity(), R.id.vfrag, tracksFragment, true);
    }
}
