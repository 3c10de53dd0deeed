package com.galsaza.view.pagesmsccontent.listloader;

/**
 * Tells the pull-to-refresh layout that loading more items has completed,
 * so the loading indicator disappears.
 */
final class LoadMoreFinishTask implements Runnable {
    final SearchFragment fragment;

    LoadMoreFinishTask(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Same effect as LoadMoreCompleteTask; pullToRefreshLayout must already be set.
        this.fragment.pullRefreshView.loadmoreCompleted();
    }
}
