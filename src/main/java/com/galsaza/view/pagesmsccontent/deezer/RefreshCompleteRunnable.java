package com.galsaza.view.pagesmsccontent.deezer;

/**
 * Ends the grid's refresh indicator and is posted through owner.handler.
 */
final class RefreshCompleteRunnable implements Runnable {
    final DeezerAlbumsFragment2 owner;

    @Override
    public final void run() {
        owner.gridView.onRefreshComplete();
    }

    RefreshCompleteRunnable(DeezerAlbumsFragment2 deezerAlbumsFragment2) {
        owner = deezerAlbumsFragment2;
    }
}
