/*
 * Calls loadNextPage on the held artist detail fragment, so loading a page can be posted as a
 * task.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

final class TabRefreshRunnable implements Runnable {

    final ArtistDetailFragment fragment;

    TabRefreshRunnable(ArtistDetailFragment artistdetailfragment) {
        this.fragment = artistdetailfragment;
    }

    @Override
    public void run() {
        this.fragment.loadNextPage();
    }
}
