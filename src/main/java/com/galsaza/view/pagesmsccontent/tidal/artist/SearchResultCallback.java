/*
 * Receives one page of results for TidalTabsFragment and merges it into the list of the tab that
 * made the request. Both outcomes first reset the fragment's loading state. On success the items
 * are appended to the tab's list, its page number and running total are updated, and the whole
 * list is posted for display; an empty page shows the empty state only when the tab still has
 * nothing. A failure posts ShowEmptyStateTask, which decides from the adapter's items.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class SearchResultCallback
    implements ListCallback
{

    final TidalTabsFragment fragment;

    /**
     * Captured once at construction, so each request needs a new instance created while the
     * requesting tab is selected.
     */
    private final int requestTabIndex;

    SearchResultCallback(TidalTabsFragment tidaltabsfragment)
    {
        fragment = tidaltabsfragment;
        requestTabIndex = tidaltabsfragment.tabIndex;
    }

    @Override
    public final void onFailure()
    {
        // Loading is reset whether or not a handler exists.
        TidalTabsFragment.resetLoading(fragment);
        fragment.stopLoading();
        // Without a handler the message is cleared directly; with one, ShowEmptyStateTask clears
        // it and picks the empty state on the handler.
        if (fragment.handler == null)
        {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            return;
        } else
        {
            fragment.handler.post(new ShowEmptyStateTask(this));
            return;
        }
    }

    @Override
    public final void onSuccess(String s, int i, List<TidalMediaItem> list)
    {
        // Cleared before the tab check, so this happens even when the page is then discarded.
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        TidalTabsFragment.resetLoading(fragment);
        fragment.stopLoading();
        if (fragment.handler != null && fragment.tabIndex == requestTabIndex)
        {
            // tabIndex is recorded when the request is made, so a page that lands after a tab
            // switch is dropped.
            if (fragment.tabIndex == 0)
            {
                if (list != null && list.size() > 0)
                {
                    TidalTabsFragment.hideEmptyState(fragment);
                    // The response's page number replaces the stored one, and the total grows by
                    // the page size. Example: artistsTotal 20 plus a 10-item page gives 30.
                    fragment.artistsPage = i;
                    TidalTabsFragment tidaltabsfragment = fragment;
                    tidaltabsfragment.artistsTotal = tidaltabsfragment.artistsTotal + list.size();
                    // The first page's list becomes artistsList itself, so later pages are added
                    // into that same object; addAll then requires the callback's list to be
                    // mutable.
                    if (fragment.artistsList == null)
                    {
                        fragment.artistsList = list;
                    } else
                    {
                        fragment.artistsList.addAll(list);
                    }
                    // The full accumulated list is posted, not just the new page.
                    TidalTabsFragment.postResults(fragment, fragment.artistsList);
                    return;
                }
                // An empty page after earlier results leaves the current list on screen and
                // changes nothing.
                if (fragment.artistsList == null || fragment.artistsList.size() <= 0)
                {
                    TidalTabsFragment.showEmptyState(fragment);
                    return;
                }
            } else
            if (fragment.tabIndex == 1)
            {
                if (list != null && list.size() > 0)
                {
                    // Tab 1 calls clearEmptyState and displayEmptyState where tabs 0 and 2 call
                    // hideEmptyState and showEmptyState.
                    TidalTabsFragment.clearEmptyState(fragment);
                    fragment.genresPage = i;
                    TidalTabsFragment tidaltabsfragment1 = fragment;
                    tidaltabsfragment1.genresTotal = tidaltabsfragment1.genresTotal + list.size();
                    if (fragment.genresList == null)
                    {
                        fragment.genresList = list;
                    } else
                    {
                        fragment.genresList.addAll(list);
                    }
                    TidalTabsFragment.postResults(fragment, fragment.genresList);
                    return;
                }
                if (fragment.genresList == null || fragment.genresList.size() <= 0)
                {
                    TidalTabsFragment.displayEmptyState(fragment);
                    return;
                }
            } else
            if (fragment.tabIndex == 2)
            {
                // Tab 2 repeats the tab 0 steps with tracksPage, tracksTotal and tracksList; a
                // tabIndex outside 0 to 2 matches no branch and the page is ignored.
                if (list != null && list.size() > 0)
                {
                    TidalTabsFragment.hideEmptyState(fragment);
                    fragment.tracksPage = i;
                    TidalTabsFragment tidaltabsfragment2 = fragment;
                    tidaltabsfragment2.tracksTotal = tidaltabsfragment2.tracksTotal + list.size();
                    if (fragment.tracksList == null)
                    {
                        fragment.tracksList = list;
                    } else
                    {
                        fragment.tracksList.addAll(list);
                    }
                    TidalTabsFragment.postResults(fragment, fragment.tracksList);
                    return;
                }
                if (fragment.tracksList == null || fragment.tracksList.size() <= 0)
                {
                    TidalTabsFragment.showEmptyState(fragment);
                    return;
                }
            }
        }
    }
}
