package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import com.galsaza.adapter2.OnItemClickListener;

import java.util.List;

/**
 * Forwards a row action, with position and list, to handleLongClick.
 */
public final class ListItemLongClickListener implements OnItemClickListener {
    final SearchResultsFragment searchFragment;

    public ListItemLongClickListener(SearchResultsFragment paramSearchResultsFragment) {
        searchFragment = paramSearchResultsFragment;
    }

    @Override
    public final void onItemAction(int paramInt, List paramList) {
        SearchResultsFragment.playResult(searchFragment, paramInt, paramList);
    }
}
