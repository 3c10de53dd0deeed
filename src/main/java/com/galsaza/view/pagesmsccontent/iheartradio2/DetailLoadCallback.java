/*
 * When a detail load finishes, refreshes the favourite state for the stored pair and shows the
 * options view again, but only if no options dialog exists yet or the dialog is still on screen.
 * Errors do nothing.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import com.galsaza.action.iheart3.ListCallback;

import java.util.List;

public final class DetailLoadCallback
        implements ListCallback {
    final StringPair task;
    final SearchResultsFragment searchFragment;

    public DetailLoadCallback(SearchResultsFragment fragment, StringPair pair) {
        searchFragment = fragment;
        task = pair;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onResult(List items, boolean append) {
        if ((searchFragment.optionsDialog == null) || (searchFragment.optionsDialog.isShowing())) {
            searchFragment.updateFavoriteState(task);
            searchFragment.showOptions(searchFragment.contentView);
        }
    }
}
