/*
 * Redraws a DeezerAlbumFragment's track list when run. It does nothing while the fragment has no
 * trackAdapter.
 */
package com.galsaza.view.pagesmsccontent.deezer;

final class AlbumRefreshRunnable implements Runnable {
    final DeezerAlbumFragment owner;

    @Override
    public final void run() {
        if (owner.trackAdapter != null) {
            owner.trackAdapter.notifyDataSetChanged();
        }
    }

    AlbumRefreshRunnable(DeezerAlbumFragment deezerAlbumFragment) {
        owner = deezerAlbumFragment;
    }
}
