package com.galsaza.view.pagesmsccontent.listloader;

/**
 * Tells the pull-to-refresh layout that loading more items has completed.
 */
final class LoadMoreCompleteTask implements Runnable {
    final SearchFragment fragment;

    LoadMoreCompleteTask(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // pullToRefreshLayout has no null check, so it must be set before this runs.
        this.fragment.pullRefreshView.loadmoreCompleted();
    }
}
