/*
 * Runs the GetInfoEx AVTransport action and relays its outcome to a ResultCallback. On failure,
 * the UPnP response and default message go to ErrorReporter, which builds an IllegalStateException
 * and calls onError when a callback exists.
 */
package com.galsaza.service.callback.avtransport;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.avtransport.callback.GetInfoEx;

final class GetInfoExAction extends GetInfoEx {
    final ResultCallback callback;

    GetInfoExAction(Service avtService, ResultCallback resultCallback) {
        super(avtService);
        this.callback = resultCallback;
    }

    @Override
    public final void success(ActionInvocation invocation) {
        // The parent's success handler runs before the caller is notified. onSuccess then receives
        // the invocation's complete output map, keyed by output argument name.
        super.success(invocation);
        Map responses = invocation.getOutputMap();
        if (callback != null) {
            callback.onSuccess(responses);
        }
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
