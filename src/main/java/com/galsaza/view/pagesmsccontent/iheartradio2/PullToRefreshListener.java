/*
 * Loads further search results on pull-to-refresh for the tab chosen by searchType: 0 is stations,
 * 1 artists, 2 tracks and 3 shows. Each branch passes the current result count with the query,
 * shows a searching message, creates that tab's callback once and calls the matching IHeartClient
 * search with true. With no results yet, or with an unknown type, it only calls
 * postResultsRefresh.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;

public final class PullToRefreshListener
        implements com.pulltorefresh.library.view.t<ListView> {
    final SearchResultsFragment searchFragment;

    public PullToRefreshListener(SearchResultsFragment fragment) {
        searchFragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (searchFragment.searchType == 0) {
            // An empty tab gives nothing to continue from, so no request is made and
            // postResultsRefresh is called instead.
            if ((searchFragment.liveStations == null) || (searchFragment.liveStations.size() == 0)) {
                SearchResultsFragment.postResultsRefresh(searchFragment);
            } else {
                // The count of results already shown is passed with the query. For example, after
                // one page of 20 stations the value 20 is sent, so the request continues past the
                // rows already listed.
                int i = searchFragment.liveStations.size();
                // The message is the searching text followed by the query in single quotes.
                searchFragment.showLoadingFor(searchFragment.resources.getString(R.string.beingSearching) + "'" + searchFragment.query + "'", 15000L);
                if (searchFragment.liveCallback == null) {
                    // The callback is created once for the fragment and reused by later pages and
                    // searches on this tab.
                    searchFragment.liveCallback = new TabZeroLoadCallback(searchFragment);
                }
                IHeartClient.searchStations(searchFragment.query, i, true, searchFragment.liveCallback);
            }
        } else if (searchFragment.searchType == 1) {
            // This branch follows the same steps as tab 0, but uses artistResults and the artist
            // callback.
            if ((searchFragment.artistResults == null) || (searchFragment.artistResults.size() == 0)) {
                SearchResultsFragment.postResultsRefresh(searchFragment);
            } else {
                int j = searchFragment.artistResults.size();
                searchFragment.showLoadingFor(searchFragment.resources.getString(R.string.beingSearching) + "'" + searchFragment.query + "'", 15000L);
                if (searchFragment.artistCallback == null) {
                    searchFragment.artistCallback = new TabOneLoadCallback(searchFragment);
                }
                IHeartClient.searchArtists(searchFragment.query, j, true, searchFragment.artistCallback);
            }
        } else if (searchFragment.searchType == 2) {
            // This branch follows the same steps, but uses trackResults and the track callback.
            if ((searchFragment.trackResults == null) || (searchFragment.trackResults.size() == 0)) {
                SearchResultsFragment.postResultsRefresh(searchFragment);
            } else {
                int k = searchFragment.trackResults.size();
                searchFragment.showLoadingFor(searchFragment.resources.getString(R.string.beingSearching) + "'" + searchFragment.query + "'", 15000L);
                if (searchFragment.trackCallback == null) {
                    searchFragment.trackCallback = new TabTwoLoadCallback(searchFragment);
                }
                IHeartClient.searchTracks(searchFragment.query, k, true, searchFragment.trackCallback);
            }
        } else if (searchFragment.searchType == 3) {
            // This branch follows the same steps, but uses talkShowResults and the talk show
            // callback.
            if ((searchFragment.talkShowResults == null) || (searchFragment.talkShowResults.size() == 0)) {
                SearchResultsFragment.postResultsRefresh(searchFragment);
            } else {
                int m = searchFragment.talkShowResults.size();
                searchFragment.showLoadingFor(searchFragment.resources.getString(R.string.beingSearching) + "'" + searchFragment.query + "'", 15000L);
                if (searchFragment.talkShowCallback == null) {
                    searchFragment.talkShowCallback = new TabThreeLoadCallback(searchFragment);
                }
                IHeartClient.searchShows(searchFragment.query, m, true, searchFragment.talkShowCallback);
            }
        } else {
            // A searchType outside 0 to 3 makes no request.
            SearchResultsFragment.postResultsRefresh(searchFragment);
        }
    }
}
