/*
 * Receives the answer to a playlist delete request made from a DeezerPlaylistFragment. On error it
 * calls DeezerClient.requestItem again with the stored playlistId up to three times, then logs and
 * asks DeezerApi for the Deezer user info with a UserInfoCallback. A non-null result is shown as a
 * toast of its description. When the detail screen is editable and has an actionListener, the
 * entry is also removed there and the back stack is popped.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

final class PlaylistDeleteCallback implements ResultCallback
{

    public PlaylistDeleteCallback(DeezerPlaylistFragment deezerplaylistfragment, String s)
    {
        playlistDetail = deezerplaylistfragment;
        retryCount = 0;
        playlistId = s;
    }

    @Override
    public final void onError()
    {
        // Errors 1 to 3 retry and the fourth gives up. The count is not reset on that path, so any
        // later error on this instance gives up at once.
        retryCount++;
        if(retryCount <= 3)
        {
            DeezerClient.requestItem(playlistId, this);
            return;
        } else
        {
            Log.i("Deezer", "FragDeezerPlaylistDetail\u4e2ddeletePlaylist\u5931\u8d25\u8d85\u8fc73\u6b21");
            DeezerPlaylistFragment deezerplaylistfragment = playlistDetail;
            DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(deezerplaylistfragment));
            return;
        }
    }

    @Override
    public final void onSuccess(Object obj)
    {
        DeezerItem deezeritem = (DeezerItem)obj;
        if(deezeritem != null)
        {
            // A success resets the count, so a later failure gets three fresh retries.
            retryCount = 0;
            WAApplication.instance.showToast(playlistDetail.getActivity(), deezeritem.description);
            if(playlistDetail.editable && playlistDetail.actionListener != null)
            {
                // obj is reused as a holder, first for the current entry and then for the
                // activity.
                obj = playlistDetail.currentEntry;
                playlistDetail.actionListener.removePlaylist(((DeezerItem) (obj)));
                obj = playlistDetail.getActivity();
                // getActivity is null once the fragment is detached, and then the pop is skipped.
                if(obj != null && ((FragmentActivity) (obj)).getSupportFragmentManager() != null)
                    ((FragmentActivity) (obj)).getSupportFragmentManager().popBackStack();
            }
        }
    }

    final DeezerPlaylistFragment playlistDetail;
    private String playlistId;
    private int retryCount;
}
