package com.galsaza.view.pagesmsccontent.mymusic;

final class RefreshItemsRunnable implements Runnable {
    final MyMusicFragment2 fragment;

    RefreshItemsRunnable(MyMusicFragment2 fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void run() {
        // Posted from update; rebuilds the whole list on the handler's thread.
        fragment.refreshItems();
    }
}
