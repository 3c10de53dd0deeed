/*
 * Runs 100 ms after SimilarAlbumsFragment.onRefreshData. If albums are already held, for instance
 * preset through setAlbums, it only redraws the grid. Otherwise it shows the loading message and
 * starts a search; the answer goes to the fragment's listener.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similaralbums;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.app.WAApplication;

final class DelayedLoadRunnable implements Runnable {
    final SimilarAlbumsFragment fragment;

    DelayedLoadRunnable(SimilarAlbumsFragment similarAlbumsFragment) {
        this.fragment = similarAlbumsFragment;
    }

    @Override
    public void run() {
        if (this.fragment.albumList != null && this.fragment.albumList.size() > 0) {
            if (this.fragment.handler != null) {
                this.fragment.handler.post(new UpdateAlbumsRunnable(this.fragment));
            }
        } else {
            WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), true, this.fragment.resources.getString(R.string.loading));
            // The artist's trackIndex is sent as its decimal string, together with the current
            // offset.
            CatalogJsonParser.searchArtists(String.valueOf(this.fragment.artist.trackIndex), this.fragment.offset, this.fragment.listener);
        }
    }
}
