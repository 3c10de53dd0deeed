/*
 * Wraps the set-queue-policy action built from a policy string, and relays its output map to
 * onSuccess and its failures to ErrorReporter.
 */
package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.SetQueuePolicyCallback;

/**
 * Created by PlayQueueCommands.setQueuePolicy, which prints and then reports any exception thrown
 * while building or executing it.
 */
final class SetQueuePolicyAction extends SetQueuePolicyCallback{

    final ResultCallback callback;

    @Override
    public final void success(ActionInvocation invocation) {
        Map result = invocation.getOutputMap();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    SetQueuePolicyAction(Service service, String policy, ResultCallback callback) {
        super(service, policy);
        this.callback = callback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
