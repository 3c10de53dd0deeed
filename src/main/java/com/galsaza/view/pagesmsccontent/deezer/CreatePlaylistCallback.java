/*
 * Handles the answer to a playlist-creation request held as url. A non-null result resets the
 * error count and hands the new playlist to the fragment. Errors re-send the same url, and past
 * three retries the fragment's login is checked with UserInfoCallback.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.view.alarm.util.TextUtil;

final class CreatePlaylistCallback
    implements ResultCallback
{

    final AddToPlaylistFragment fragment;
    private String url;
    private int count;

    // Retries the request up to three times, then re-checks the Deezer login.
    @Override
    public final void onError()
    {
        // count becomes 1, 2, 3 on the first three errors, and each of them re-sends. A blank url
        // skips the re-send but still counts.
        count++;
        if(count <= 3)
        {
            if(!TextUtil.isBlank(url))
                DeezerClient.requestItem(url, this);
        } else
        {
            Log.i("Deezer", "FragDeezerAddToPlaylist\u4E2DcreateNewPlaylist\u5931\u8D25\u8D85\u8FC73\u6B21");
            DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(fragment));
            return;
        }
    }

    @Override
    public final void onResult(Object result)
    {
        // A null result is ignored and keeps the error count.
        result = (DeezerItem)result;
        if(result != null)
        {
            count = 0;
            fragment.setPlaylist(((DeezerItem) (result)));
        }
    }

    public CreatePlaylistCallback(AddToPlaylistFragment addtoplaylistfragment, String s)
    {
        fragment = addtoplaylistfragment;
        url = null;
        count = 0;
        url = s;
    }
}
