/*
 * A Runnable whose run does nothing; it only holds a reference to a SimilarArtistFragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

final class NoOpRunnable implements Runnable {
    final SimilarArtistFragment owner;

    NoOpRunnable(SimilarArtistFragment similarArtistFragment) {
        this.owner = similarArtistFragment;
    }

    @Override
    public void run() {
    }
}
