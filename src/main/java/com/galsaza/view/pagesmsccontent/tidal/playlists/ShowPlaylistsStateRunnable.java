/*
 * Runs on the playlists handler after a failed request. It hides the loading message and, when the
 * adapter exists, shows the empty view if the adapter holds null or zero categories and hides it
 * otherwise, so earlier results stay visible.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.app.WAApplication;

final class ShowPlaylistsStateRunnable implements Runnable {
    final PlaylistsCallback callback;

    ShowPlaylistsStateRunnable(PlaylistsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
        if (callback.fragment.adapter != null) {
            if (callback.fragment.adapter.getCategories() == null ||
                    callback.fragment.adapter.getCategories().size() <= 0) {
                callback.fragment.updateEmptyView(true);
            } else {
                callback.fragment.updateEmptyView(false);
            }
        }
    }
}
