package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import com.galsaza.adapter2.OnMoreClickListener;

import java.util.List;

/**
 * Forwards a row tap, with position and list, to playResult.
 */
public final class ListItemClickListener implements OnMoreClickListener {
    final SearchResultsFragment searchFragment;

    public ListItemClickListener(SearchResultsFragment paramSearchResultsFragment) {
        searchFragment = paramSearchResultsFragment;
    }

    @Override
    public final void onItemAction(int paramInt, List paramList) {
        SearchResultsFragment.playResult(searchFragment, paramInt, paramList);
    }
}
