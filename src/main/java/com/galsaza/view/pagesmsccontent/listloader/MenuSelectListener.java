/*
 * Reacts to a picked search-history entry. It shows the header tab strip, returns every tab to
 * page 1 with its end flag cleared, and empties the cached lists in place. It then searches the
 * entry's title on the current tab.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import android.view.View;

import com.galsaza.model.TrackInfo;
import com.galsaza.view.dialog.SearchResultListener;

final class MenuSelectListener implements SearchResultListener
{

    final SearchFragment fragment;

    MenuSelectListener(SearchFragment searchfragment)
    {
        fragment = searchfragment;
    }

    @Override
    public final void onResultSelected(TrackInfo track)
    {
        fragment.tabHeaderLayout.setVisibility(View.VISIBLE);
        fragment.songPage = 1;
        fragment.albumPage = 1;
        fragment.listPage = 1;
        fragment.songEnd = false;
        fragment.albumEnd = false;
        fragment.listEnd = false;
        if (fragment.songResults != null)
            fragment.songResults.clear();
        if (fragment.albumResults != null)
            fragment.albumResults.clear();
        if (fragment.listResults != null)
            fragment.listResults.clear();
        // Tab 0 runs the song search with the loading message, 1 albums and 2 lists; any other
        // value starts nothing. A title that differs from the keyword also resets that tab's page
        // and posts an adapter clear.
        if (fragment.currentTab == 0)
            fragment.searchSongs(track.title, false);
        else
        if (1 == fragment.currentTab)
            fragment.searchAlbums(track.title);
        else
        if (2 == fragment.currentTab)
            fragment.searchLists(track.title);
    }
}
