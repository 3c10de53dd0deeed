package com.galsaza.view.pagesmsccontent.iheartradio2;

/**
 * When run, it redraws the search results. It does nothing while the adapter is null.
 */
final class AdapterRefreshRunnable
        implements Runnable {
    final IHeartSearchFragment searchFragment;

    AdapterRefreshRunnable(IHeartSearchFragment paramIHeartSearchFragment) {
        searchFragment = paramIHeartSearchFragment;
    }

    @Override
    public final void run() {
        if (searchFragment.resultAdapter != null) {
            searchFragment.resultAdapter.notifyDataSetChanged();
        }
    }
}
