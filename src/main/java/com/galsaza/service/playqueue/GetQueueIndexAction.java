/*
 * Wraps the PlayQueue GetQueueIndex action for one queue name as a Cling ActionCallback. The name
 * goes into the QueueName input at construction. Success forwards the raw output map without
 * picking out any argument, and failure is handed to ErrorReporter along with the response and
 * default message.
 */
package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue GetQueueIndex of one named queue; the reply map goes to the callback.
 */
final class GetQueueIndexAction extends ActionCallback {
    final ResultCallback callback;

    GetQueueIndexAction(Service service, String queueName, ResultCallback callback) {
        super(service, "GetQueueIndex");
        invocation.setInput("QueueName", queueName);
        this.callback = callback;
    }

    @Override
    public final void success(ActionInvocation invocation) {
        Map result = invocation.getOutputMap();
        // Skipped when no callback was given.
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
