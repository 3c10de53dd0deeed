package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;

import java.util.List;

final class PlaylistFavoriteCallback implements ResultCallback
{

    public PlaylistFavoriteCallback(DeezerPlaylistFragment deezerplaylistfragment, DeezerItem deezeritem)
    {
        playlistDetail = deezerplaylistfragment;
        retryCount = 0;
        playlist = deezeritem;
        // position is private and set only here, so results are applied only while the fragment's
        // selectedIndex is -1.
        position = -1;
    }

    @Override
    public final void onError()
    {
        retryCount++;
        // Same rule as the other callbacks: three retries for playlist.subtitle, then user info is
        // requested instead.
        if(retryCount <= 3)
        {
            DeezerClient.requestItem(playlist.subtitle, this);
            return;
        } else
        {
            Log.i("Deezer", "FragDeezerPlaylistDetail\u83b7\u53d6Playlist\u7684Favorite\u72b6\u6001\u5931\u8d25\u6b21\u6570\u8d85\u8fc73\u6b21");
            DeezerPlaylistFragment deezerplaylistfragment = playlistDetail;
            DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(deezerplaylistfragment));
            return;
        }
    }

    @Override
    public final void onSuccess(Object obj)
    {
        obj = (DeezerItem)obj;
        if(obj != null)
        {
            retryCount = 0;
            // Ignores empty child lists, and also results that arrive while an options dialog
            // exists but is hidden.
            if(((DeezerItem) (obj)).children != null && ((DeezerItem) (obj)).children.size() != 0 && (playlistDetail.optionsDialog == null || playlistDetail.optionsDialog.isShowing()) && playlistDetail.selectedIndex == position)
            {
                // Children are set on playlist first, so both the item given to fromItem and
                // setTracks carry the fetched tracks.
                playlist.children = ((DeezerItem) (obj)).children;
                obj = java.util.Arrays.asList(new AlbumInfo[] {
                    DeezerSong.fromItem(playlist)
                });
                playlistDetail.showSongs(((List) (obj)), 0);
                playlistDetail.updateMenuFlags(playlist.children);
                playlistDetail.showOptions(playlistDetail.rootView);
            }
        }
    }

    final DeezerPlaylistFragment playlistDetail;
    private int position;
    private DeezerItem playlist;
    private int retryCount;
}
