/*
 * Runnable that loads the singer tab by calling SearchFragment.loadSingers; loadSingerTab runs it
 * on a new thread.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

final class SearchLoadTask implements Runnable {
    SearchLoadTask(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    final SearchFragment fragment;

    @Override
    public final void run() {
        SearchFragment.loadSingers(fragment);
    }
}
