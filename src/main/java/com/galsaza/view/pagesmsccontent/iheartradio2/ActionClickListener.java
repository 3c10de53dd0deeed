/*
 * Shows the search fragment's loading dialog whenever the listened view is clicked, passing that
 * clicked view to the dialog's show call.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import android.view.View;

public final class ActionClickListener
        implements View.OnClickListener {
    final SearchResultsFragment searchFragment;

    public ActionClickListener(SearchResultsFragment fragment) {
        searchFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        searchFragment.loadingDialog.show(view);
    }
}
