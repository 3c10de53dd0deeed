/*
 * Reloads the fragment's favourites; update posts it to the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.favorite;

final class RefreshRunnable implements Runnable {
    final FavoriteFragment fragment;

    RefreshRunnable(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadFavorites();
    }
}
