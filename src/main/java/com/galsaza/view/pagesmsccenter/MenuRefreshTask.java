/*
 * Runnable that asks the fragment to refresh all of its play controls.
 */
package com.galsaza.view.pagesmsccenter;

final class MenuRefreshTask implements Runnable {

    final DefaultPlayControlFragment fragment;

    MenuRefreshTask(DefaultPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.refreshControls();
    }
}
