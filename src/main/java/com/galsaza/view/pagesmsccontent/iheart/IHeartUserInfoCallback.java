/*
 * Receives the user info fetched from the device for the login fragment. Both outcomes log a fixed
 * line and hide the loading message. On success, the returned DeviceAlarm is passed to a
 * UserInfoRunnable posted to the fragment's handler. That step is skipped when the handler is
 * null.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.util.Log;

import com.galsaza.action.iheart2.IHeartUserInfoListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.DeviceAlarm;

final class IHeartUserInfoCallback
  implements IHeartUserInfoListener
{
  
  final IHeartLoginFragment fragment;
  
  IHeartUserInfoCallback(IHeartLoginFragment iheartloginfragment)
  {
    fragment = iheartloginfragment;
  }
  
  @Override
  public final void onFailure()
  {
    Log.i("IHEART_NEW", "\u4ECE\u76D2\u5B50\u83B7\u53D6\u7528\u6237\u4FE1\u606F\u5931\u8D25\uFF01\uFF01\uFF01");
    WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
  }

  @Override
  public final void onSuccess(DeviceAlarm devicealarm)
  {
    Log.i("IHEART_NEW", "\u4ECE\u76D2\u5B50\u83B7\u53D6\u7528\u6237\u4FE1\u606F\u6210\u529F\uFF01\uFF01\uFF01");
    WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    if(fragment.handler != null)
      fragment.handler.post(new UserInfoRunnable(this, devicealarm));
  }
}
