package com.galsaza.view.pagesmsccontent;

/**
 * Posted task that asks the fragment to refresh its play state; it has no other effect.
 */
final class RefreshRunnable implements Runnable {
    final MyMusicFragment fragment;

    RefreshRunnable(MyMusicFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.refreshPlayState();
    }
}
