/*
 * Posted by DeezerSearchFragment on a TYPE_FRAGMENT_HIDE menu event to redraw the tracks list. It
 * skips the redraw while setupViews has not yet created the adapter.
 */
package com.galsaza.view.pagesmsccontent.deezer;

final class TracksRefreshRunnable implements Runnable {
    @Override
    public final void run() {
        if (fragment.tracksAdapter != null)
            fragment.tracksAdapter.notifyDataSetChanged();
    }

    final DeezerSearchFragment fragment;

    TracksRefreshRunnable(DeezerSearchFragment deezersearchfragment) {
        fragment = deezersearchfragment;
    }
}
