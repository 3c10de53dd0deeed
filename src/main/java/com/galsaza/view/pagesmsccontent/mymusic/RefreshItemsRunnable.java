/*
 * Posted from update on a TYPE_LOC_MUSIC_BARS event, so the whole list is rebuilt on the handler's
 * thread.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

final class RefreshItemsRunnable implements Runnable {
    final MyMusicHomeFragment fragment;

    RefreshItemsRunnable(MyMusicHomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void run() {
        fragment.refreshItems();
    }
}
