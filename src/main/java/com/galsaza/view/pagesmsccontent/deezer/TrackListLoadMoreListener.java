/*
 * Loads the next page of the track list when the list's refresh listener fires, or only ends the
 * refresh when item has no next-page URL.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.widget.ListView;

import com.pulltorefresh.library.view.t;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.view.alarm.TextUtils2;

final class TrackListLoadMoreListener
    implements t<ListView>
{
    final DeezerTrackListFragment owner;

    TrackListLoadMoreListener(DeezerTrackListFragment deezertracklistfragment)
    {
        owner = deezertracklistfragment;
    }

    @Override
    public final void onRefresh()
    {
        if (owner.item == null || owner.item.page == null || owner.item.page.next == null || TextUtils2.StringUtils.isEmpty(owner.item.page.next.url))
        {
            // Posted so the refresh ends after onRefresh returns.
            owner.handler9.post(new TrackRefreshCompleteRunnable(owner));
            return;
        } else
        {
            if (owner.loadCallback == null)
            {
                // Created lazily and shared with the fetch in onResume.
                owner.loadCallback = new TrackEntryCallback(owner);
            }
            owner.currentUrl = owner.item.page.next.url;
            // currentUrl is updated first, and true marks a further page, whereas onResume passes
            // false for the first one.
            DeezerClient.requestItemAsync(owner.currentUrl, true, owner.loadCallback);
            return;
        }
    }
}
