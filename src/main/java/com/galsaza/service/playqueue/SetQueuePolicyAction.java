package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.a.d;
import org.teleal.cling.model.c.l;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.SetQueuePolicyCallback;

/**
 * Wraps the queue-policy call so that its result and failure reach a ResultCallback. A null
 * callback is allowed on success only.
 */
final class SetQueuePolicyAction extends SetQueuePolicyCallback{

    final ResultCallback callback;

    @Override
    public final void a(d invocation) {
        Map result = invocation.b();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    SetQueuePolicyAction(Service service, String policy, ResultCallback callback) {
        // policy goes to the superclass unchecked; no accepted values are defined here.
        super(service, policy);
        this.callback = callback;
    }

    @Override
    public final void a(d invocation, l operation, String defaultMsg) {
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
