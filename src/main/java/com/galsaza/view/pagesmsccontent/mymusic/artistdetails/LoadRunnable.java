/*
 * Runs SearchFragment.loadSpecials for the held fragment, so loading specials can be posted as a
 * task.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

final class LoadRunnable implements Runnable {

    final SearchFragment fragment;

    LoadRunnable(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public void run() {
        SearchFragment.loadSpecials(this.fragment);
    }
}
