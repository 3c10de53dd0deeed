/*
 * Runs SearchFragment.loadMusic for the held fragment, so loading music can be posted as a task.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

final class RefreshRunnable implements Runnable {

    final SearchFragment fragment;

    RefreshRunnable(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public void run() {
        SearchFragment.loadMusic(this.fragment);
    }
}
