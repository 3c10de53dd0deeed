/*
 * Retry handler for the PlaylistsFragment section request. Each error re-requests
 * owner.selectedPlaylist.subtitle until three retries have been made; the fourth error logs and
 * asks DeezerApi for user info. A non-null result resets the count and goes to showPlaylists.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.model.deezer.DeezerItem;

final class PlaylistsSectionCallback
  implements ResultCallback
{
  private int retryCount;
  final PlaylistsFragment owner;

  PlaylistsSectionCallback(PlaylistsFragment playlistsfragment)
  {
    owner = playlistsfragment;
    retryCount = 0;
  }

  public final void onError()
  {
    int i = 1 + retryCount;
    // Errors 1 to 3 retry. From error 4 on, the count is never reset here, so every further error
    // calls getUserInfo.
    retryCount = i;
    if (i <= 3)
    {
      DeezerClient.requestItem(owner.selectedPlaylist.subtitle, this);
      return;
    }
    Log.i("Deezer", "DeezerPlaylistsFrag中获取playlistEntry失败超过3次");
    DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(owner));
  }

  public final void onResult(Object result)
  {
    DeezerItem item = (DeezerItem)result;
    if (item != null)
    {
      retryCount = 0;
      owner.showPlaylists(item);
    }
  }
}
