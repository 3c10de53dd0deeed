package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import com.galsaza.adapter2.OnItemClickListener;

import java.util.List;

/**
 * Forwards a row's more action, with position and list, to showResultMenu.
 */
public final class ListItemLongClickListener implements OnItemClickListener {
    final SearchResultsFragment searchFragment;

    public ListItemLongClickListener(SearchResultsFragment paramSearchResultsFragment) {
        searchFragment = paramSearchResultsFragment;
    }

    @Override
    public final void onItemAction(int paramInt, List paramList) {
        SearchResultsFragment.showResultMenu(searchFragment, paramInt, paramList);
    }
}
