/*
 * Turns the outcome of the create-queue action, built from a queue context string, into a
 * ResultCallback notification: the output map goes to onSuccess and failure details go to
 * ErrorReporter.
 */
package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.CreateQueueCallback;

/**
 * <p>Title: CreateQueueAction</p>
 */
final class CreateQueueAction extends CreateQueueCallback{
    final ResultCallback callback;

    @Override
    public final void success(ActionInvocation invocation) {
        Map result = invocation.getOutputMap();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    CreateQueueAction(Service service, String queueContext, ResultCallback callback) {
        super(service, queueContext);
        this.callback = callback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        // Only the response and message are passed on. The invocation is not given to
        // ErrorReporter, and the inherited failure handler is not called.
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
