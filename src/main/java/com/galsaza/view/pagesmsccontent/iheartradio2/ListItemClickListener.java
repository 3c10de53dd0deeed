package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import com.galsaza.adapter2.OnMoreClickListener;

import java.util.List;

/**
 * Forwards a row's more action, with position and list, to handleMoreClick.
 */
public final class ListItemClickListener implements OnMoreClickListener {
    final SearchResultsFragment searchFragment;

    public ListItemClickListener(SearchResultsFragment paramSearchResultsFragment) {
        searchFragment = paramSearchResultsFragment;
    }

    @Override
    public final void onItemAction(int paramInt, List paramList) {
        SearchResultsFragment.showResultMenu(searchFragment, paramInt, paramList);
    }
}
