/*
 * Applies a new category list to the playlists adapter, redraws it with notifyDataSetChanged and
 * hides the loading message; PlaylistsCallback posts it on the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.app.WAApplication;

import java.util.List;

final class UpdatePlaylistsRunnable implements Runnable {
    final PlaylistsFragment fragment;
    final List playlists;

    UpdatePlaylistsRunnable(PlaylistsFragment fragment, List playlists) {
        this.fragment = fragment;
        this.playlists = playlists;
    }

    @Override
    public void run() {
        fragment.adapter.setCategories(playlists);
        fragment.adapter.notifyDataSetChanged();
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
