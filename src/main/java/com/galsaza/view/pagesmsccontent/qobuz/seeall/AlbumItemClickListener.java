/*
 * Opens an artist page for the tapped row of the albums list, replacing the current screen with a
 * new SeeArtistFragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.adapter3.OnArtistClickListener;
import com.galsaza.model.data.search.SongSummary;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.similar.SeeArtistFragment;

final class AlbumItemClickListener implements OnArtistClickListener {
    final SeeAllAlbumsFragment owner;

    AlbumItemClickListener(SeeAllAlbumsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(int position) {
        SeeArtistFragment fragArtist = new SeeArtistFragment();
        // Entries come from ArtistList.artists, so the SongSummary cast holds for them; position
        // must be a valid index into albums.
        fragArtist.setArtist(SongSummary.toSongInfo((SongSummary) owner.albums.get(position)));
        BaseChartsFragment.replaceFragment(owner.getActivity(), fragArtist);
    }
}
