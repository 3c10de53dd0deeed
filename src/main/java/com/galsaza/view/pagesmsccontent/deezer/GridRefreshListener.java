/*
 * Handles a pull from the end of the playlist grid by loading the next page. When there is no
 * next-page URL, it only posts a task that ends the refresh. Otherwise it records the URL as the
 * fragment's loadingId and requests it asynchronously through the fragment's shared
 * PlaylistEntryCallback.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.widget.GridView;

import com.pulltorefresh.library.view.t;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.view.alarm.util.StringUtils;

final class GridRefreshListener
    implements t<GridView>
{

    GridRefreshListener(PlaylistGridFragment playlistgridfragment)
    {
        fragment = playlistgridfragment;
    }

    @Override
    public final void onRefresh()
    {
        // A null playlist, page or next link means there is nothing more to fetch, and so does a
        // URL that StringUtils.isEmpty accepts.
        if(fragment.playlist == null || fragment.playlist.page == null || fragment.playlist.page.next == null)
        {
            fragment.handler.post(new PlaylistGridRefreshCompleteTask(fragment));
            return;
        }
        if(StringUtils.isEmpty(fragment.playlist.page.next.url))
        {
            fragment.handler.post(new PlaylistGridRefreshCompleteTask(fragment));
            return;
        } else
        {
            if(fragment.loadCallback == null)
                fragment.loadCallback = new PlaylistEntryCallback(fragment);
            // This must be set before the request, because PlaylistEntryCallback.onError retries
            // with fragment.loadingId.
            fragment.loadingId = fragment.playlist.page.next.url;
            // PlaylistEntryCallback passes the flag it receives on to applyPlaylistResult, where
            // true appends to the list instead of replacing it.
            DeezerClient.requestItemAsync(fragment.loadingId, true, fragment.loadCallback);
            return;
        }
    }

    final PlaylistGridFragment fragment;
}
