/*
 * Runs the Pause AVTransport action and passes the invocation's output map to the callback after
 * the parent's success handling.
 */
package com.galsaza.service.callback.avtransport;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.avtransport.callback.Pause;

final class PauseAction extends Pause {
    final ResultCallback callback;

    PauseAction(Service avtService, ResultCallback resultCallback) {
        super(avtService);
        this.callback = resultCallback;
    }

    @Override
    public final void success(ActionInvocation invocation) {
        super.success(invocation);
        Map responses = invocation.getOutputMap();
        if (callback != null) {
            callback.onSuccess(responses);
        }
    }

    /**
     * With no UpnpResponse available here, null is passed and becomes an empty string. A null
     * defaultMsg also becomes empty, giving the message none-func failure ---->, for onError.
     */
    @Override
    public final void failure(String defaultMsg) {
        ErrorReporter.reportFailure(null, defaultMsg, callback);
    }
}
