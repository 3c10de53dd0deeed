package com.galsaza.view.pagesmsccenter;

/**
 * Defers refreshControls until this runnable is run.
 */
final class MenuRefreshTask implements Runnable {

    final PlayControlFragment2 fragment;

    MenuRefreshTask(PlayControlFragment2 playControlFragment2) {
        this.fragment = playControlFragment2;
    }

    @Override
    public final void run() {
        this.fragment.refreshControls();
    }
}
