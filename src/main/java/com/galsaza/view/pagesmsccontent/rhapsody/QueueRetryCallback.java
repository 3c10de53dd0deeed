/*
 * Result handler for setPlayRange, used when the track was already found in the queue. On success
 * it sends the same track through playFromRadio with a CurrentQueue source item and passes the
 * result to QueueRetryResultCallback. On error it posts ShowAppendFailedRunnable to the fragment's
 * handler.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.service.QueueUtils;

import java.util.Map;

final class QueueRetryCallback
  implements com.galsaza.service.callback.ResultCallback
{
  
  final PlayQueueCallback owner;
  
  QueueRetryCallback(final PlayQueueCallback bg)
  {
    owner = bg;
  }
  
  @Override
  public final void onError(Throwable throwable)
  {
    owner.fragment.handler.post(new ShowAppendFailedRunnable(this));
  }
  
  @Override
  public final void onSuccess(Map map)
  {
    org.teleal.cling.support.c.a.b.d.SourceItemBase sourceItemBase = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
    sourceItemBase.name = "CurrentQueue";
    sourceItemBase.source = "Rhapsody";
    sourceItemBase.searchUrl = "";
    sourceItemBase.radio = false;
    sourceItemBase.quality = "2";
    QueueUtils.playFromRadio(sourceItemBase, owner.track, new QueueRetryResultCallback(this));
  }
}
