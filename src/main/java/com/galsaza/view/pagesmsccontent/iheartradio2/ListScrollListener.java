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

    public ListScrollListener(SearchResultsFragment fragment) {
        searchFragment = fragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // firstVisibleItem is the first visible item. From item 2 on, the buttons show and the header is
        // hidden. Above that, the header returns only while searching.
        if (firstVisibleItem >= 2) {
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
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
