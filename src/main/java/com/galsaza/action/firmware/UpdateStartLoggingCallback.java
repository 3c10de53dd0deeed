/*
 * Handles the reply to the start request sent by startUpdateWithPort, the same way as the plain
 * start callback, but it also writes the success to DebugLog. Any text reply starts a StatusPoller
 * for the host and listener, and a request error reports onStartFailed when a listener is set.
 */
package com.galsaza.action.firmware;

import com.galsaza.callback.StringResponseHandler;

final class UpdateStartLoggingCallback extends StringResponseHandler {

    final String hostname;
    final ActionCallback listener;

    UpdateStartLoggingCallback(String hostname, ActionCallback listener) {
        this.hostname = hostname;
        this.listener = listener;
    }

    @Override
    public final void onText(String result) {
        super.onText(result);
        com.ixbenix.util.DebugLog.log("FirmwareNewUpdater onUpdateStart onSuccess");
        android.util.Log.v("VERSION_CHECKER", "onUpdteStart sucess==>" + result);
        // Each successful start makes a new poller, so a second start runs an independent loop
        // with its own counters and timer.
        new StatusPoller(hostname, listener).poll();
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        android.util.Log.v("VERSION_CHECKER", "onUpdteStart failed");
        if (listener != null) {
            listener.onStartFailed();
        }
    }
}
