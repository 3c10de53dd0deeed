/*
 * Handles the reply to a remove-from-favorites request for one track of a DeezerTrackListFragment.
 * On error it repeats the request to trackKey up to three times, and then falls back to a
 * user-info request. On success it shows the reply's description as a toast and, when the owner
 * has more pages, drops every row with the removed track's id.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.List;

final class RemoveFavoriteCallback
  implements ResultCallback
{
  private int retryCount;
  private DeezerItem track;
  private String trackKey;
  final DeezerTrackListFragment owner;

  public RemoveFavoriteCallback(DeezerTrackListFragment deezertracklistfragment, DeezerItem deezeritem, String s)
  {
    owner = deezertracklistfragment;
    retryCount = 0;
    track = null;
    track = deezeritem;
    trackKey = s;
  }

  public final void onError()
  {
    int i = 1 + retryCount;
    retryCount = i;
    if (i <= 3)
    {
      // With an empty key or no track, an error in the first three attempts ends without a retry
      // and without the user-info fallback.
      if (StringUtils.isNotEmpty(trackKey))
      {
        DeezerItem currentTrack = track;
        if (currentTrack == null)
          return;
        DeezerClient.requestItem(trackKey, this);
        return;
      }
    }
    else
    {
      Log.i("Deezer", "FragDeezerTracks1 RemoveFromFavorite失败超过3次");
      DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(owner));
    }
  }

  public final void onResult(Object result)
  {
    DeezerItem item = (DeezerItem)result;
    if (item != null)
    {
      retryCount = 0;
      WAApplication.instance.showToast(owner.getActivity(), item.description);
      // The rows are pruned locally only when owner.hasMore is set and a track was given.
      if ((!owner.hasMore) || (track == null))
        return;
      List tracks = owner.adapter.getTracks();
      if ((tracks == null) || (tracks.size() == 0))
        return;
      // The scan runs from the end, so removing index i does not shift the indexes still to be
      // visited, and duplicate ids are all removed.
      for (int i = -1 + tracks.size(); i >= 0; i--)
      {
        DeezerItem entry = (DeezerItem)tracks.get(i);
        if ((entry != null) && (entry.id.equals(track.id)))
          tracks.remove(i);
      }
      owner.adapter.setTracks(tracks);
      // Sends the owner's item request again without a callback, so its reply is not handled here.
      DeezerClient.requestItem(owner.item.subtitle, null);
    }
  }
}
