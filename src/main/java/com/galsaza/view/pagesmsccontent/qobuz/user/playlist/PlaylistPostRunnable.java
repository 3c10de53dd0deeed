/*
 * Installs a freshly fetched list as the fragment's playlists on the handler's thread, then hands
 * it to the adapter. The empty hint is shown when the new list is null or empty. The old list is
 * replaced, not merged.
 */
package com.galsaza.view.pagesmsccontent.qobuz.user.playlist;

import java.util.List;

final class PlaylistPostRunnable implements Runnable {
    final PlaylistLoadCallback loader;
    final List items;
    
    PlaylistPostRunnable(PlaylistLoadCallback loader, List items) {
        this.loader = loader;
        this.items = items;
    }
    
    @Override
    public void run() {
        loader.fragment.playlists = items;
        if (loader.fragment.playlists == null || loader.fragment.playlists.size() <= 0) {
            loader.fragment.setEmptyHintVisible(true);
        } else {
            loader.fragment.setEmptyHintVisible(false);
        }

        loader.fragment.adapter.setItems(loader.fragment.playlists);
        loader.fragment.adapter.notifyDataSetChanged();
    }
}
