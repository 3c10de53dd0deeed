/*
 * A Runnable whose run does nothing; SimilarAlbumsFragment posts one when it gets a fragment-hide
 * menu event.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similaralbums;

final class NoOpRunnable implements Runnable {
    final SimilarAlbumsFragment fragment;

    NoOpRunnable(SimilarAlbumsFragment similarAlbumsFragment) {
        this.fragment = similarAlbumsFragment;
    }

    @Override
    public void run() {
    }
}
