/*
 * Runnable that re-evaluates AlbumDetailFragment's header visibility when a handler runs it.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

final class RefreshTask implements Runnable {
    final AlbumDetailFragment fragment;

    RefreshTask(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.updateHeaderVisibility();
    }
}
