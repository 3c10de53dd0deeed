/*
 * Bridges the adapter's item-click callback to the search fragment. showResultMenu is called with
 * the fragment, the position and the full list, so it reads the entry from that list.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import com.galsaza.adapter2.OnItemClickListener;

import java.util.List;

/**
 * Forwards a row's more action, with position and list, to showResultMenu.
 */
public final class ListItemLongClickListener implements OnItemClickListener {
    final SearchResultsFragment searchFragment;

    public ListItemLongClickListener(SearchResultsFragment fragment) {
        searchFragment = fragment;
    }

    @Override
    public final void onItemAction(int position, List items) {
        SearchResultsFragment.showResultMenu(searchFragment, position, items);
    }
}
