package com.galsaza.view.pagesmsccontent.mymusic;

final class RefreshRunnable3 implements Runnable {
    final MyMusicDetailFragment fragment;

    RefreshRunnable3(MyMusicDetailFragment mymusicdetailfragment) {
        this.fragment = mymusicdetailfragment;
    }

    @Override
    public final void run() {
        // Runs on the fragment's handler after a fragment-hide event.
        this.fragment.refreshList();
    }
}
