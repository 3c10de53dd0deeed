/*
 * Handles the reply to the legacy start request. Any text reply, whatever its content, starts a
 * StatusFlowController polling getMvRemoteUpdateStatus for the same host and listener. A request
 * error reports onUpdateStartFailed when a listener is present.
 */
package com.galsaza.action.firmware;

import com.galsaza.callback.StringResponseHandler;

final class LegacyUpdateStartCallback extends StringResponseHandler {

    final String host;
    final FolderPageHandler listener;

    LegacyUpdateStartCallback(String host, FolderPageHandler listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final void onText(String result) {
        super.onText(result);
        android.util.Log.v("VERSION_CHECKER", "onUpdteStart sucess==>" + result);
        // The reply body is only logged, and each successful start gets its own controller and
        // counters.
        new StatusFlowController(host, listener).poll();
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        android.util.Log.v("VERSION_CHECKER", "onUpdteStart failed");
        if (listener != null) {
            listener.onUpdateStartFailed();
        }
    }
}
