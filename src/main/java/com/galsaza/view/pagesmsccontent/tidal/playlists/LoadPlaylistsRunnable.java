/*
 * Starts the moods request with the fixed "320x320" argument and sends the result to the
 * fragment's playlistsCallback; onActivityCreated posts it.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.action.tidal.TidalApi;

final class LoadPlaylistsRunnable implements Runnable {
    final PlaylistsFragment fragment;

    LoadPlaylistsRunnable(PlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TidalApi.getMoods("320x320", fragment.playlistsCallback);
    }
}
