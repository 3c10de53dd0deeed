package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.model.deezer.DeezerItem;

/**
 * Retries a failed charts request with chartsEntry.subtitle up to 3 times, 4 attempts in all.
 * After that it resets the count and falls back to a user-info request. A non-null success also
 * resets it.
 */
final class ChartsEntryCallback
  implements ResultCallback
{
  final DeezerFragment fragment;
  private int retryCount;
  
  ChartsEntryCallback(DeezerFragment deezerF)
  {
    fragment = deezerF;
    retryCount = 0;
  }
  
  @Override
  public final void onError()
  {
    retryCount += 1;
    if (retryCount <= 3) {
      DeezerClient.requestItem(fragment.chartsEntry.subtitle, this);
    }else{
      retryCount = 0;
      Log.i("Deezer", "主界面获取ChartsEntry失败超过3次");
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
      fragment.chartsEntry = deezeritem;
    }
  }
}
