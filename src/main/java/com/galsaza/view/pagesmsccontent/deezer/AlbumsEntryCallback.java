/*
 * Loads albums for a DeezerAlbumsFragment from genreData.subtitle. It re-requests on each error
 * until retryCount passes 3, then falls back to a user-info request. Non-null results go to
 * DeezerAlbumsFragment.onAlbumsLoaded and reset the count.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.model.deezer.DeezerItem;

final class AlbumsEntryCallback
  implements ResultCallback
{
  final DeezerAlbumsFragment fragment;
  private int retryCount;
  
  AlbumsEntryCallback(DeezerAlbumsFragment deezerF)
  {
    fragment = deezerF;
    retryCount = 0;
  }
  
  @Override
  public final void onError()
  {
    retryCount += 1;
    if (retryCount <= 3) {
      DeezerClient.requestItem(fragment.genreData.subtitle, this);
    }else{
      Log.i("Deezer", "DeezerAlbumsFrag中获取albumsEntry失败超过3次");
      DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(fragment));
    }
    
  }
  
  @Override
  public final void onSuccess(Object result)
  {
    DeezerItem deezeritem = (DeezerItem)result;
    if (deezeritem != null)
    {
      retryCount = 0;
      DeezerAlbumsFragment.onAlbumsLoaded(fragment, deezeritem);
    }
  }
}
