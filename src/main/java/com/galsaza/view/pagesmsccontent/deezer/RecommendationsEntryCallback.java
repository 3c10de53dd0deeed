/*
 * Fetches the recommendations entry, the child whose id contains "listen", for DeezerFragment. It
 * retries with recommendationsEntry.subtitle on each of the first three errors, then resets the
 * count and falls back to a user-info request.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.model.deezer.DeezerItem;

final class RecommendationsEntryCallback
  implements ResultCallback
{
  final DeezerFragment fragment;
  private int retryCount;
  
  RecommendationsEntryCallback(DeezerFragment deezerF)
  {
    fragment = deezerF;
    retryCount = 0;
  }
  
  @Override
  public final void onError()
  {
    retryCount += 1;
    if (retryCount <= 3) {
      DeezerClient.requestItem(fragment.recommendationsEntry.subtitle, this);
    }else{
      retryCount = 0;
      Log.i("Deezer", "主界面获取RecommendationsEntry失败超过3次");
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
      // A non-null result replaces recommendationsEntry, which the second menu row opens only if
      // its page has items.
      fragment.recommendationsEntry = deezeritem;
    }
  }
}
