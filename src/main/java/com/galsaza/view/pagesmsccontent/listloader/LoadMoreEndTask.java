package com.galsaza.view.pagesmsccontent.listloader;

/**
 * Tells the pull-to-refresh layout that loading more items has completed.
 */
final class LoadMoreEndTask implements Runnable {
    final SearchFragment fragment;

    LoadMoreEndTask(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Same effect as LoadMoreCompleteTask; pullToRefreshLayout must already be set.
        this.fragment.pullRefreshView.loadmoreCompleted();
    }
}
