package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.view.alarm.util.TextUtil;

/**
 * Result of choosing "new playlist" in AddToPlaylistFragment: the returned entry carries the URL
 * that creates the playlist, so the name dialog is opened for it.
 */
final class AlbumSearchHandler
    implements ResultCallback
{
    final AddToPlaylistFragment fragment;
    private String url;
    private int count;

    // Retries the request up to three times, then re-checks the Deezer login.
    @Override
    public final void onError()
    {
        count++;
        if(count <= 3)
        {
            if(!TextUtil.isBlank(url))
                DeezerClient.requestItem(url, this);
        } else
        {
            Log.i("Deezer", "FragDeezerAddToPlaylist createNewPlaylist failed more than 3 times");
            DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(fragment));
        }
    }

    @Override
    public final void onResult(Object result)
    {
        DeezerItem deezeritem = (DeezerItem)result;
        if(deezeritem != null)
        {
            count = 0;
            fragment.showCreatePlaylistDialog(deezeritem);
        }
    }

    AlbumSearchHandler(AddToPlaylistFragment addtoplaylistfragment, String s)
    {
        fragment = addtoplaylistfragment;
        count = 0;
        url = s;
    }
}
