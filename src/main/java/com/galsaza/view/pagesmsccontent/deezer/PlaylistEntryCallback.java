/*
 * Completes the playlist-grid loads started by PlaylistGridFragment.onResume and
 * GridRefreshListener. A non-null result posts PlaylistGridRefreshCompleteTask to the fragment's
 * handler. It then passes the item and the request's flag to applyPlaylistResult with flag1 false,
 * so an empty first page shows the empty view. Errors retry up to three times. The fourth error
 * ends the refresh, calls showMessageOnUi, logs and requests the Deezer user info.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.LoadCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

/**
 * One instance is reused for every load of a PlaylistGridFragment, so retryCount spans requests
 * and is cleared by a non-null success or when the retries give up.
 */
final class PlaylistEntryCallback
    implements LoadCallback
{

    PlaylistEntryCallback(PlaylistGridFragment playlistgridfragment)
    {
        fragment = playlistgridfragment;
        retryCount = 0;
    }

    @Override
    public final void onError(boolean flag)
    {
        retryCount++;
        if(retryCount <= 3)
        {
            // fragment.loadingId is read at retry time, so if a newer request has overwritten it,
            // the newer key is the one retried.
            DeezerClient.requestItemAsync(fragment.loadingId, flag, this);
            return;
        } else
        {
            retryCount = 0;
            fragment.gridView.onRefreshComplete();
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            Log.i("Deezer", "FragDeezerPlaylists\u4e2d\u83b7\u53d6PlaylistEntry\u5931\u8d25\u8d85\u8fc73\u6b21");
            PlaylistGridFragment playlistgridfragment = fragment;
            DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(playlistgridfragment));
            return;
        }
    }

    @Override
    public final void onResult(Object result, boolean flag)
    {
        result = (DeezerItem)result;
        if(result != null)
        {
            retryCount = 0;
            fragment.handler.post(new PlaylistGridRefreshCompleteTask(fragment));
            fragment.applyPlaylistResult(((DeezerItem) (result)), flag, false);
        }
    }

    final PlaylistGridFragment fragment;
    private int retryCount;
}
