/*
 * Redraws RadioGenreFragment's moreAdapter when one is set. It is posted through the handler when
 * a fragment-hide menu event arrives.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

final class RefreshGenreTask implements Runnable {
    final RadioGenreFragment parent;

    @Override
    public final void run() {
        if (this.parent.moreAdapter != null) {
            this.parent.moreAdapter.notifyDataSetChanged();
        }
    }

    RefreshGenreTask(RadioGenreFragment radioGenreFragment) {
        this.parent = radioGenreFragment;
    }
}
