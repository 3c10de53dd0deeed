package com.galsaza.view.pagesmsccontent.iheartradio2;

/**
 * When run, it ends the search list's refresh state.
 */
final class RefreshCompleteRunnable2
        implements Runnable {
    final IHeartSearchFragment searchFragment;

    RefreshCompleteRunnable2(IHeartSearchFragment paramIHeartSearchFragment) {
        searchFragment = paramIHeartSearchFragment;
    }

    @Override
    public final void run() {
        searchFragment.listView.onRefreshComplete();
    }
}
