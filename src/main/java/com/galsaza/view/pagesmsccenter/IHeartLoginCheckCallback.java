/*
 * Receives the iHeart user-info lookup and moves the result onto the fragment's handler. Success
 * posts a ResultDispatchRunnable carrying the user info; failure posts a RetryRunnable. Both
 * runnables read the stored model and refresh flag from this object. When the handler is null
 * nothing is posted and the result is dropped.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.action.iheart2.IHeartUserInfoListener;

final class IHeartLoginCheckCallback
  implements IHeartUserInfoListener
{
  final DefaultPlayControlFragment owner;
  final PlayerStatus model;
  final boolean refresh;
  
  @Override
  public final void onFailure()
  {
    if (owner.handler != null)
      owner.handler.post(new RetryRunnable(this));
  }
  
  @Override
  public final void onSuccess(DeviceAlarm userInfo)
  {
    if (owner.handler != null)
      owner.handler.post(new ResultDispatchRunnable(this, userInfo));
  }
  
  IHeartLoginCheckCallback(DefaultPlayControlFragment fragment, PlayerStatus status, boolean shouldRefresh) {
      this.owner = fragment;
      this.model = status;
      this.refresh = shouldRefresh;
   }
   
}
