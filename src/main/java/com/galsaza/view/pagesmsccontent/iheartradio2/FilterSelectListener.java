/*
 * When a suggestion is picked, starts a new search for its title. The live, artist, track and talk
 * show query fields are all reset to empty before that search.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import com.galsaza.model.TrackInfo;
import com.galsaza.view.dialog.SearchResultListener;

public final class FilterSelectListener
        implements SearchResultListener {
    final SearchResultsFragment searchFragment;

    public FilterSelectListener(SearchResultsFragment fragment) {
        searchFragment = fragment;
    }

    @Override
    public final void onResultSelected(TrackInfo trackInfo) {
        // Picking the title that is already the query does nothing, so the current results are not
        // reloaded.
        if (!searchFragment.query.equals(trackInfo.title)) {
            searchFragment.liveQuery = "";
            searchFragment.artistQuery = "";
            searchFragment.trackQuery = "";
            searchFragment.talkShowQuery = "";
            SearchResultsFragment.search(searchFragment, trackInfo.title);
        }
    }
}
