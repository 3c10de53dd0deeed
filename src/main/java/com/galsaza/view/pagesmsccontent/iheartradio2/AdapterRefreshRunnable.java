/*
 * Runnable that asks the search fragment's result adapter to redraw its rows; it does nothing
 * while the adapter is still null, so it can run before the adapter is set.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

public final class AdapterRefreshRunnable
        implements Runnable {
    final SearchResultsFragment searchFragment;

    public AdapterRefreshRunnable(SearchResultsFragment fragment) {
        searchFragment = fragment;
    }

    @Override
    public final void run() {
        if (searchFragment.resultAdapter != null) {
            searchFragment.resultAdapter.notifyDataSetChanged();
        }
    }
}
