/*
 * Runnable that tells the search fragment's pull-to-refresh list that its refresh has finished, so
 * that call can be posted to run later rather than made directly.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

public final class SearchRefreshCompleteRunnable
        implements Runnable {
    final SearchResultsFragment searchFragment;

    public SearchRefreshCompleteRunnable(SearchResultsFragment fragment) {
        searchFragment = fragment;
    }

    @Override
    public final void run() {
        searchFragment.listView.onRefreshComplete();
    }
}
