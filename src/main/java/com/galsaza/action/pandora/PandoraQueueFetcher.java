/*
 * Requests the device's full play queue through PlayQueueController.browseQueueAll and reports the
 * result to a QueueOnlineListener through QueueOnlineCallback. With no controller available, the
 * listener's onError is called at once and nothing is requested.
 */
package com.galsaza.action.pandora;

import com.galsaza.app.WAApplication;
import com.galsaza.service.PlayQueueController;

public final class PandoraQueueFetcher {

  public PandoraQueueFetcher()
  {
  }

  public final void fetchQueue(QueueOnlineListener queueOnlineListener)
  {
    PlayQueueController playQueueController = WAApplication.instance.getDeviceListener();
    if (playQueueController == null)
    {
      if (queueOnlineListener != null)
      {
        new Exception("dlna service is null");
        queueOnlineListener.onError();
      }
      return;
    } else
    {
      QueueOnlineCallback queueOnlineCallback = new QueueOnlineCallback(this, queueOnlineListener);
      playQueueController.browseQueueAll(queueOnlineCallback);
      return;
    }
  }
}
