/*
 * Runs on the handler after a failed TidalTabsFragment request, clearing the message and choosing
 * the empty state from what the adapter already holds.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.app.WAApplication;

final class ShowEmptyStateTask
    implements Runnable
{

    final SearchResultCallback callback;

    ShowEmptyStateTask(SearchResultCallback searchresultcallback)
    {
        callback = searchresultcallback;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
        // With no adapter only the message is cleared.
        if (callback.fragment.adapter != null)
        {
            // Items already on screen keep the empty state cleared; a null or empty item list
            // displays it.
            if (callback.fragment.adapter.getItems() != null && callback.fragment.adapter.getItems().size() > 0)
            {
                TidalTabsFragment.clearEmptyState(callback.fragment);
            } else
            {
                TidalTabsFragment.displayEmptyState(callback.fragment);
            }
        }
    }
}
