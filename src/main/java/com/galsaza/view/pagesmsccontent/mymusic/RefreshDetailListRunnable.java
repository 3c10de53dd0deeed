/*
 * Runnable that calls refreshList on its fragment; MyMusicDetailFragment.update posts it when a
 * fragment-hide event arrives.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

final class RefreshDetailListRunnable implements Runnable {
    final MyMusicDetailFragment fragment;

    RefreshDetailListRunnable(MyMusicDetailFragment mymusicdetailfragment) {
        this.fragment = mymusicdetailfragment;
    }

    @Override
    public final void run() {
        this.fragment.refreshList();
    }
}
