/*
 * Forwards the outcome of the replace-queue action, built from a queue context string, to a
 * ResultCallback through onSuccess or ErrorReporter.
 */
package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.ReplaceQueueCallback;

/**
 * <p>Title: ReplaceQueueAction</p>
 */
final class ReplaceQueueAction extends ReplaceQueueCallback{
    final ResultCallback callback;

    @Override
    public final void success(ActionInvocation invocation) {
        Map result = invocation.getOutputMap();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    ReplaceQueueAction(Service service, String queueContext,ResultCallback callback) {
        super(service, queueContext);
        this.callback = callback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        // The inherited failure handler is not invoked, so within this override ErrorReporter
        // alone handles the failure; the callback is passed along even when it is null.
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
