/*
 * Ends the running pull-to-refresh on the fragment's list, which it reaches through the
 * RefreshListener that posted it.
 */
package com.galsaza.view.pagesmsccontent.listpage;

final class RefreshCompleteRunnable implements Runnable {

    final RefreshListener parent;

    RefreshCompleteRunnable(final RefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.fragment.listView.onRefreshComplete();
    }
}
