/*
 * Delivers the outcome of the extended append action to a ResultCallback. start and length go to
 * the base action unchanged, the output map goes to onSuccess, and failures go through
 * ErrorReporter.
 */
package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.AppendTracksExCallback;

/**
 * <p>Title: AppendTracksExAction</p>
 */
final class AppendTracksExAction extends AppendTracksExCallback{
    final ResultCallback callback;

    @Override
    public final void success(ActionInvocation invocation) {
        // As in AppendTracksAction, the inherited handler runs first and the callback is told
        // afterwards; failure below keeps the same order.
        super.success(invocation);
        Map result = invocation.getOutputMap();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    AppendTracksExAction(Service service, String PlayList, int start, int length, ResultCallback callback) {
        super(service, PlayList, start, length);
        this.callback = callback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        super.failure(invocation, operation, defaultMsg);
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
