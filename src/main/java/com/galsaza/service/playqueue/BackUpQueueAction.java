/*
 * Reports the result of the queue backup action to a ResultCallback, sending the invocation's
 * output map to onSuccess and failures to ErrorReporter.
 */
package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.BackUpQueueCallback;

/**
 * <p>Title: BackUpQueueAction</p>
 */
final class BackUpQueueAction extends BackUpQueueCallback{
    final ResultCallback callback;

    @Override
    public final void success(ActionInvocation invocation) {
        // Neither handler here calls the inherited one. With a null callback a success is dropped
        // silently, while a failure still reaches ErrorReporter.
        Map result = invocation.getOutputMap();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    BackUpQueueAction(Service service, String queueContext, ResultCallback callback) {
        super(service, queueContext);
        this.callback = callback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
       ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
