/*
 * Runs the first playlists search: shows the loading message, then searches by the fragment's
 * title from its current offset, which is 0 unless a pull has moved it. Results go to
 * loadCallback.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.app.WAApplication;

final class LoadPlaylistsRunnable implements Runnable {
    final SeeAllPlaylistFragment owner;

    LoadPlaylistsRunnable(SeeAllPlaylistFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(owner.getActivity(),
                        true,
                        owner.resources.getString(R.string.loading));
        CatalogJsonParser.searchPlaylists(owner.title, owner.offset, owner.loadCallback);
    }
}
