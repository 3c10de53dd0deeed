/*
 * Posted 100 ms after searchProgram turns down a blank keyword, it ends the list's pull-to-refresh
 * state.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

final class AlbumRefreshRunnable implements Runnable {
    final QingtingSearchFragment fragment;

    AlbumRefreshRunnable(QingtingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.listView.onRefreshComplete();
    }
}
