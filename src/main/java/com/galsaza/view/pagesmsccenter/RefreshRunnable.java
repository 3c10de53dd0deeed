/*
 * Defers a call to DefaultPlayControlFragment.refreshControls until this runnable is executed.
 */
package com.galsaza.view.pagesmsccenter;

final class RefreshRunnable implements Runnable {
    final DefaultPlayControlFragment owner;

    RefreshRunnable(DefaultPlayControlFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        this.owner.refreshControls();
    }
}
