/*
 * Runnable that starts both halves of the page load, first the album detail request and then the
 * artist's album list.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

final class LoadHideTask implements Runnable {
    final AlbumDetailFragment fragment;

    LoadHideTask(AlbumDetailFragment owner) {
        this.fragment = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AlbumDetailFragment.loadAlbumDetail(this.fragment);
        AlbumDetailFragment.loadArtistAlbums(this.fragment);
    }
}
