/*
 * Runnable whose only step is the album fragment's reloadItems, so that reload can be posted to a
 * handler.
 */
package com.galsaza.view.pagesmsccontent.qingting;

final class RefreshRunnable
        implements Runnable {
    final AlbumDetailFragment owner;

    RefreshRunnable(AlbumDetailFragment albumdetailfragment) {
        owner = albumdetailfragment;
    }

    @Override
    public final void run() {
        owner.reloadItems();
    }
}
