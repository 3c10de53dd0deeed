/*
 * Sends next to the device once the CurrentQueue replay for a LIVE iHeart station succeeds. The
 * result map is ignored, and an error is dropped without a message, so no skip happens.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class QueueLoadCallback
  implements ResultCallback
{
  final PlaybackClickListener owner;
  
  @Override
  public final void onError(Throwable error)
  {
  }
  
  @Override
  public final void onSuccess(Map map)
  {
    WAApplication.instance.getDeviceListener().next();
  }
  
  QueueLoadCallback(PlaybackClickListener listener) {
      this.owner = listener;
   }
   
}
