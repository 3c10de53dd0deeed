/*
 * Wraps the set-key-mapping action, carrying the key mapping string given to the constructor, and
 * reports the reply's output map to onSuccess or failure details to ErrorReporter.
 */
package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.c.a.c.SetKeyMappingCallback;

/**
 * <p>Title: SetKeyMappingAction</p>
 */
final class SetKeyMappingAction extends SetKeyMappingCallback {

    final ResultCallback callback;

    @Override
    public final void success(ActionInvocation invocation) {
        // The success path checks callback for null, but the failure path passes the callback to
        // ErrorReporter as it is.
        Map result = invocation.getOutputMap();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    SetKeyMappingAction(Service service, String keyMapping, ResultCallback callback) {
        super(service, keyMapping);
        this.callback = callback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }

}
