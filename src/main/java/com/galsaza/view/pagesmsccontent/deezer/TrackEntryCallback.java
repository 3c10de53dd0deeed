/*
 * Retry handler for the asynchronous load of a DeezerTrackListFragment page. It keeps the refresh
 * flag through retries. After three failed retries it resets its count, ends the pull-to-refresh,
 * clears the on-screen message and falls back to a user-info request. A non-null result posts the
 * refresh-complete step and applies the data.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.LoadCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

final class TrackEntryCallback
  implements LoadCallback
{
  private int retryCount;
  final DeezerTrackListFragment owner;

  TrackEntryCallback(DeezerTrackListFragment deezertracklistfragment)
  {
    owner = deezertracklistfragment;
    retryCount = 0;
  }

  public final void onError(boolean refresh)
  {
    int i = 1 + retryCount;
    retryCount = i;
    if (i <= 3)
    {
      // The same URL and refresh flag are requested again, so a failed pull-to-refresh stays a
      // refresh.
      DeezerClient.requestItemAsync(owner.currentUrl, refresh, this);
      return;
    }
    // Resetting here means that, after the fallback, a later failure gets three fresh retries.
    retryCount = 0;
    owner.listView.onRefreshComplete();
    WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
    Log.i("Deezer", "FragDeezerTracks获取trackEntry失败超过3次");
    DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(owner));
  }

  public final void onResult(Object result, boolean refresh)
  {
    DeezerItem item = (DeezerItem)result;
    if (item != null)
    {
      retryCount = 0;
      // Ending the refresh is posted to the owner's handler9 rather than run here, before the
      // loaded data is applied.
      owner.handler9.post(new TrackRefreshCompleteRunnable(owner));
      DeezerTrackListFragment.applyLoadedResult(owner, item, refresh);
    }
  }
}
