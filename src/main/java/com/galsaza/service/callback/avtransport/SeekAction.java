/*
 * Runs the Seek AVTransport action with the target string given at construction, which goes
 * unchanged to the parent's constructor.
 */
package com.galsaza.service.callback.avtransport;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.avtransport.callback.Seek;

final class SeekAction extends Seek {
    final ResultCallback callback;

    SeekAction(Service avtService, String seekArg, ResultCallback resultCallback) {
        super(avtService, seekArg);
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
     * The single-argument failure path passes a null response to ErrorReporter, so the resulting
     * message holds just defaultMsg after the fixed prefix and comma.
     */
    @Override
    public final void failure(String defaultMsg) {
        ErrorReporter.reportFailure(null, defaultMsg, callback);
    }
}
