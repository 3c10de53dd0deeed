/*
 * Ends the refresh layout's load-more state. searchAlbums posts it 100 ms later when the keyword
 * is blank.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

final class AlbumLoadMoreDoneTask implements Runnable {
    final XmlySearchFragment fragment;

    AlbumLoadMoreDoneTask(XmlySearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.loadmoreCompleted();
    }
}
