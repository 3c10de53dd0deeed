/*
 * Ends the pull-to-refresh indicator of a DeezerAlbumGridFragment's grid. The entries callback and
 * the refresh listener post it through the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.deezer;

final class RefreshCompleteRunnable implements Runnable {
    final DeezerAlbumGridFragment owner;

    @Override
    public final void run() {
        owner.gridView.onRefreshComplete();
    }

    RefreshCompleteRunnable(DeezerAlbumGridFragment albumGridFragment) {
        owner = albumGridFragment;
    }
}
