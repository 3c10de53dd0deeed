/*
 * Receives album search results for an AnchorDetailFragment. Both outcomes first hide the wait
 * message, reset loading and end the pull-up load, and both end by scheduling the loading
 * indicator to hide. onError redisplays the items the owner already holds. onSuccess converts the
 * page items and passes them to showAlbums.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import com.galsaza.action.ximalaya.search.SearchCallback;
import com.galsaza.adapter4.XmlyTrackAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ximalaya.convert.XimalayaResultPage;

import java.util.List;

final class AlbumListLoadCallback implements SearchCallback
{
    final AnchorDetailFragment owner;

    AlbumListLoadCallback(AnchorDetailFragment anchorfragment)
    {
        owner = anchorfragment;
    }

    @Override
    public void onError()
    {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        AnchorDetailFragment.resetLoading(owner);
        owner.finishLoadMore();
        try
        {
            XmlyTrackAdapter xmlytrackadapter = owner.adapter;
            if (xmlytrackadapter == null)
                return;
            // The empty state is shown when items is null or holds no elements, yet the adapter is
            // still given that same list.
            if (owner.items == null || (owner.items != null && owner.items.size() <= 0))
                owner.setEmptyState(true);
            xmlytrackadapter.setItems(owner.items);
            xmlytrackadapter.notifyDataSetChanged();
        }
        finally
        {
            // Runs even on the early return when the adapter is null, so the indicator is
            // scheduled to hide on every path.
            owner.hideLoadingDelayed();
        }
    }

    @Override
    public void onSuccess(XimalayaResultPage ximalayaresultpage)
    {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);

        AnchorDetailFragment.resetLoading(owner);
        owner.finishLoadMore();
        // Stays null when the page has no items, and showAlbums then receives null.
        List l = null;
        if (ximalayaresultpage.items != null)
            l = AnchorDetailFragment.toAlbums(ximalayaresultpage.items);
        AnchorDetailFragment.showAlbums(owner, l);
        owner.hideLoadingDelayed();
    }
}
