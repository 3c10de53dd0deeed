/*
 * Pushes the fragment's current playlists back to the adapter and redraws the grid; update posts
 * it after removing an entry.
 */
package com.galsaza.view.pagesmsccontent.qobuz.user.playlist;

final class ReloadRunnable implements Runnable {
    final PlaylistFragment fragment;
    
    ReloadRunnable(PlaylistFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        fragment.adapter.setItems(fragment.playlists);
        fragment.adapter.notifyDataSetChanged();
    }
}
