/*
 * Runnable that redraws the play-control fragment by calling refreshView when a handler runs it.
 */
package com.galsaza.view.pagesmsccenter;

final class CoverUpdateRefreshTask implements Runnable {

    final CreativePlayControlFragment fragment;

    CoverUpdateRefreshTask(CreativePlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshView();
    }
}
