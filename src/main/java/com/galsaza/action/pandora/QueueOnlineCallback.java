/*
 * Passes the controller's queue result on to a QueueOnlineListener: the loaded SourceItemGroup on
 * success, or onError on failure. A null listener turns both calls into no-ops.
 */
package com.galsaza.action.pandora;

import com.galsaza.service.ProgressCallback;

final class QueueOnlineCallback
  implements ProgressCallback
{

    final QueueOnlineListener callback;
    final PandoraQueueFetcher fetcher;

    @Override
    public final void onFailure() {
        if(callback != null) {
            new Exception("getQueueOnlineExpired");
            callback.onError();
        }
    }

    @Override
    public final void onResult(org.teleal.cling.support.c.a.b.d.SourceItemGroup sourceitemgroup) {
        if(callback != null)
            callback.onQueueLoaded(sourceitemgroup);
    }

    QueueOnlineCallback(PandoraQueueFetcher queueFetcher, QueueOnlineListener commandcallback) {
        fetcher = queueFetcher;
        callback = commandcallback;
    }
}
