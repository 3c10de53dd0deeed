/*
 * Posted to the fragment's handler once artist data arrives; it shows the artist header, then the
 * albums stored on the fragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

final class ApplyArtistDataTask implements Runnable {
    final ArtistLoadCallback owner;

    ApplyArtistDataTask(ArtistLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SeeArtistFragment.showArtistHeader(owner.fragment);
        SeeArtistFragment.showAlbums(owner.fragment, owner.fragment.albums);
    }
}
