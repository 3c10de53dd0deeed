/*
 * Redraws RadioGenreFragment's station list adapter. It is run on the UI thread when the fragment
 * receives a play-status event.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

final class RefreshGenreListTask implements Runnable {
    final RadioGenreFragment parent;

    @Override
    public final void run() {
        this.parent.adapter.notifyDataSetChanged();
    }

    RefreshGenreListTask(RadioGenreFragment radioGenreFragment) {
        this.parent = radioGenreFragment;
    }
}
