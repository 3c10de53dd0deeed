/*
 * Delivers a fetched playlist to a DeezerPlaylistFragment. A non-null result resets the retry
 * count and goes to showPlaylist with false. An error calls DeezerClient.requestItem again for the
 * same playlistId up to three times. After the fourth failure it calls showMessageOnUi with false
 * and null, logs, and requests the Deezer user info with a UserInfoCallback.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

final class PlaylistDetailCallback implements ResultCallback
{

    public PlaylistDetailCallback(DeezerPlaylistFragment deezerplaylistfragment, String s)
    {
        playlistDetail = deezerplaylistfragment;
        retryCount = 0;
        playlistId = s;
    }

    @Override
    public final void onError()
    {
        // The count only resets on success, so from the fourth error on every error takes the
        // give-up path.
        retryCount++;
        if(retryCount <= 3)
        {
            DeezerClient.requestItem(playlistId, this);
            return;
        } else
        {
            WAApplication.instance.showMessageOnUi(playlistDetail.getActivity(), false, null);
            Log.i("Deezer", "FragDeezerPlaylistDetail\u4e2d\u83b7\u53d6playlistDetail\u5931\u8d25\u6b21\u6570\u8d85\u8fc73\u6b21");
            DeezerPlaylistFragment deezerplaylistfragment = playlistDetail;
            DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(deezerplaylistfragment));
            return;
        }
    }

    @Override
    public final void onSuccess(Object result)
    {
        // A null result is ignored: it neither retries nor reports anything.
        result = (DeezerItem)result;
        if(result != null)
        {
            retryCount = 0;
            playlistDetail.showPlaylist(((DeezerItem) (result)), false);
        }
    }

    final DeezerPlaylistFragment playlistDetail;
    private String playlistId;
    private int retryCount;
}
