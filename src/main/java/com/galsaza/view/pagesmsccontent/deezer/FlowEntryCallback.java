/*
 * Fetches the flow entry for DeezerFragment, retrying with flowEntry.subtitle on each of the first
 * three errors. On the fourth error it resets the count and falls back to a user-info request.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.model.deezer.DeezerItem;

final class FlowEntryCallback
  implements ResultCallback
{
  final DeezerFragment fragment;
  private int retryCount;
  
  FlowEntryCallback(DeezerFragment deezerF)
  {
    fragment = deezerF;
    retryCount = 0;
  }
  
  @Override
  public final void onError()
  {
    retryCount += 1;
    if (retryCount <= 3) {
      DeezerClient.requestItem(fragment.flowEntry.subtitle, this);
    }else{
      retryCount = 0;
      Log.i("Deezer", "主界面获取FlowEntry失败超过3次");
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
      // A non-null result replaces flowEntry and updates the header cover, which updateCover
      // reloads only if the image URL changed.
      fragment.flowEntry = deezeritem;
      fragment.updateCover(deezeritem);
    }
  }
}
