/*
 * Runnable that shows the favorite icon as unfavorited and disabled, then reloads the owner
 * fragment's favorite status using the holder's refresh flag.
 */
package com.galsaza.view.pagesmsccenter;

final class RefreshPlayListTask implements Runnable {

    final PlayStatusCallback fragmentHolder;

    RefreshPlayListTask(PlayStatusCallback holder) {
        fragmentHolder = holder;
    }

    @Override
    public final void run() {
        CreativePlayControlFragment.postFavoriteIcon(fragmentHolder.owner, false, false);
        fragmentHolder.owner.loadFavoriteStatus(fragmentHolder.refresh);
    }
}
