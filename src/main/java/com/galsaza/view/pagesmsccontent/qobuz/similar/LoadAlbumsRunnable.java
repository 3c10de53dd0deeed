/*
 * Starts the two catalog requests for an artist page. It shows the loading message, asks for the
 * artist's albums from offset 0, then asks for similar artists. The two answers arrive in the
 * fragment's albumsListener and artistsListener. SeeArtistFragment.onRefreshData queues it with a
 * 100 ms delay.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.app.WAApplication;

final class LoadAlbumsRunnable implements Runnable {
    final SeeArtistFragment fragment;

    LoadAlbumsRunnable(SeeArtistFragment seeArtistFragment) {
        this.fragment = seeArtistFragment;
    }

    @Override
    public void run() {
        this.fragment.loadingAlbums = false;
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), true, this.fragment.resources.getString(R.string.loading));
        // The artist's lyricsId is the id sent. Nothing is returned here; results reach
        // albumsListener.
        CatalogJsonParser.fetchArtistAlbums(this.fragment.artist.lyricsId, "albums", 0, this.fragment.albumsListener);
        this.fragment.loadingSimilar = false;
        CatalogJsonParser.fetchSimilarArtists(this.fragment.artist.lyricsId, this.fragment.artistsListener);
    }
}
