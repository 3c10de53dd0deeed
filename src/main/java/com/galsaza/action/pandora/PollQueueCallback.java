/*
 * Receives the result of one queue browse made by LoginPollThread and decides whether the login
 * has finished. On a confirmed login or a failure it stops the poller and notifies the poller's
 * PandoraCallback.
 */
package com.galsaza.action.pandora;

import android.util.Log;

import com.galsaza.service.PlaylistCallback;

final class PollQueueCallback
  implements PlaylistCallback
{

    final LoginPollThread poller;

    @Override
    public final void onFailure() {
        Log.w("Pandora", "browse total queue onfailed ");
        poller.stopPolling();
        if (poller.callback != null) {
            new Exception("browseTotalExpired");
            poller.callback.onError();
        }
    }

    @Override
    public final void onResult(org.teleal.cling.support.c.a.b.d.SourceItemPandora sourceitempandora) {
        String s = sourceitempandora.markSearch;
        // A markSearch of "0", or a blank one, is not treated as confirmation; returning leaves
        // the poller running for its next round.
        if (s.trim().equals("0") || s.trim().length() <= 0)
            return;

        poller.stopPolling();
        Log.w("Pandora", "browse total queue isLoginOK ");
        if (poller.callback != null)
            poller.callback.onSuccess(sourceitempandora);
    }

    PollQueueCallback(LoginPollThread loginpollthread)
    {
    	poller = loginpollthread;
    }
}
