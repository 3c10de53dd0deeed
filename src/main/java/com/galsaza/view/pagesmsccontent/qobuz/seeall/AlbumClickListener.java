/*
 * Opens the album detail page for a tapped row of the see-all list. It reads the row's Track from
 * SeeAllArtistsFragment's artists list by position and passes the new AlbumDetailFragment to
 * replaceFragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.adapter3.OnAlbumClickListener;
import com.galsaza.model.data.search.Track;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;

final class AlbumClickListener implements OnAlbumClickListener {
    final SeeAllArtistsFragment fragment;

    AlbumClickListener(SeeAllArtistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // Position indexes fragment.artists directly, so the adapter rows must line up with that
        // list.
        Track albumInfo = (Track) fragment.artists.get(position);
        AlbumDetailFragment detailFragment = new AlbumDetailFragment();
        detailFragment.setAlbum(Track.toSongInfo(albumInfo));
        BaseChartsFragment.replaceFragment(fragment.getActivity(), detailFragment);
    }
}
