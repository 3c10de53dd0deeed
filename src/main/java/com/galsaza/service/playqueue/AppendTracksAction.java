/*
 * Connects the append-tracks action to a ResultCallback. The constructor passes the service and
 * playlist to the base action and keeps the callback. success forwards the invocation's output map
 * to onSuccess, and failure sends the response and default message to ErrorReporter.
 */
package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.AppendTracksCallback;

/**
 * <p>Title: AppendTracksAction</p>
 */
final class AppendTracksAction extends AppendTracksCallback {
    final ResultCallback callback;

    @Override
    public final void success(ActionInvocation invocation) {
        // The inherited handler runs before the caller is notified, so its work on the invocation
        // is finished by the time onSuccess gets the map.
        super.success(invocation);
        Map result = invocation.getOutputMap();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }


    AppendTracksAction(Service service, String playList, ResultCallback callback) {
        super(service, playList);
        this.callback = callback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        super.failure(invocation, operation, defaultMsg);
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
