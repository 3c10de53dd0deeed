/*
 * Bridges the adapter's more-click callback to the search fragment. playResult receives the
 * fragment, the tapped position and the adapter's whole list, and nothing is kept here beyond the
 * fragment.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import com.galsaza.adapter2.OnMoreClickListener;

import java.util.List;

/**
 * Forwards a row tap, with position and list, to playResult.
 */
public final class ListItemClickListener implements OnMoreClickListener {
    final SearchResultsFragment searchFragment;

    public ListItemClickListener(SearchResultsFragment fragment) {
        searchFragment = fragment;
    }

    @Override
    public final void onItemAction(int position, List items) {
        SearchResultsFragment.playResult(searchFragment, position, items);
    }
}
