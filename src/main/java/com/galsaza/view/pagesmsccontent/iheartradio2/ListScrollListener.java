package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import android.view.View;
import android.widget.AbsListView;

/**
 * Switches between radioButtonsView and radioHeaderView by scroll position.
 */
public final class ListScrollListener
        implements AbsListView.OnScrollListener {
    final SearchResultsFragment searchFragment;

    public ListScrollListener(SearchResultsFragment paramSearchResultsFragment) {
        searchFragment = paramSearchResultsFragment;
    }

    @Override
    public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
        // paramInt1 is the first visible item. From item 2 on, the buttons show and the header is
        // hidden. Above that, the header returns only while searching.
        if (paramInt1 >= 2) {
            searchFragment.radioButtonsView.setVisibility(View.VISIBLE);
            searchFragment.radioHeaderView.setVisibility(View.INVISIBLE);
            return;
        }
        searchFragment.radioButtonsView.setVisibility(View.GONE);
        if (searchFragment.searching) {
            searchFragment.radioHeaderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
    }
}
