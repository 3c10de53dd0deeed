/*
 * Runs after a failed user-info request. It calls postFavoriteIcon with false for both values,
 * then runs checkFavorite again with the original flag.
 */
package com.galsaza.view.pagesmsccenter;

final class ResetUiRunnable implements Runnable {
    final PlayStateCallback parent;

    ResetUiRunnable(PlayStateCallback playStateCallback) {
        this.parent = playStateCallback;
    }

    @Override
    public final void run() {
        PlayControlFragment.postFavoriteIcon(this.parent.owner, false, false);
        this.parent.owner.checkFavorite(this.parent.flag);
    }
}
