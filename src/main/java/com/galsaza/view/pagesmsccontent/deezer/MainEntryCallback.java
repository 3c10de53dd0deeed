/*
 * Fetches the main Deezer item from mainResult.listUrl for DeezerFragment, retrying on each of the
 * first three errors.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

final class MainEntryCallback
  implements ResultCallback
{
  final DeezerFragment fragment;
  private int retryCount;
  
  MainEntryCallback(DeezerFragment deezerF)
  {
    fragment = deezerF;
    retryCount = 0;
  }
  
  @Override
  public final void onError()
  {
    retryCount += 1;
    if (retryCount <= 3) {
      DeezerClient.requestItem(fragment.mainResult.listUrl, this);
    }else{
      retryCount = 0;
      Log.i("Deezer", "主界面获取MainEntry失败超过3次");
      // On the fourth error it resets the count, ends the loading message started in setupViews,
      // and falls back to a user-info request.
      WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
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
      // applyEntries then sorts the page's children into the fragment's fields; an item with no
      // children changes nothing.
      fragment.applyEntries(deezeritem, false);
    }
  }
}
