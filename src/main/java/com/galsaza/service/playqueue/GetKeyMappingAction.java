/*
 * Wraps the get-key-mapping action, built from the service alone, and forwards its output map to
 * onSuccess and its failures to ErrorReporter.
 */
package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.c.a.c.GetKeyMappingCallback;

/**
 * <p>Title: GetKeyMappingAction</p>
 */
final class GetKeyMappingAction extends GetKeyMappingCallback{
    final ResultCallback callback;
    @Override
    public final void success(ActionInvocation invocation) {
        Map result = invocation.getOutputMap();
        // A null callback makes success a no-op; nothing is kept on this object for later reading.
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    GetKeyMappingAction(Service service, ResultCallback callback) {
        super(service);
        this.callback = callback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
