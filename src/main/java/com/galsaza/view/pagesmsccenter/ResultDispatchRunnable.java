/*
 * Acts on the iHeart user-info result, posted to the fragment's handler, according to its
 * resultCode. Auto_Define saves the info against the stored player status and calls
 * updateIheartFavorite with the stored refresh flag. "not login" and "action timeout" only clear
 * the wait message, and any other code does nothing.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;
import com.galsaza.model.m.DeviceAlarm;

final class ResultDispatchRunnable
  implements Runnable
{
  final IHeartLoginCheckCallback parent;
  final DeviceAlarm result;
  
  @Override
  public final void run()
  {
    if (result.resultCode.equals("Auto_Define"))
    {
      DefaultPlayControlFragment.saveUserInfo(parent.model, result);
      parent.owner.updateIheartFavorite(parent.refresh);
      return;
    }
    if (result.resultCode.equals("not login"))
    {
      WAApplication.instance.showMessageOnUi(parent.owner.getActivity(), false, null);
      return;
    }
    if (result.resultCode.equals("action timeout"))
    {
      WAApplication.instance.showMessageOnUi(parent.owner.getActivity(), false, null);
      return;
    }
  }
  
  ResultDispatchRunnable(IHeartLoginCheckCallback callback, DeviceAlarm userInfo) {
      this.parent = callback;
      this.result = userInfo;
   }
   
}
