package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.a.d;
import org.teleal.cling.model.c.l;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.CreateQueueCallback;

/**
 * <p>Title: CreateQueueAction</p>
 */
final class CreateQueueAction extends CreateQueueCallback{
    /**
     * Final and assigned after super. Null only skips the success notice; failures still call
     * ErrorReporter with it.
     */
    final ResultCallback callback;

    @Override
    public final void a(d invocation) {
        Map result = invocation.b();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    CreateQueueAction(Service service, String queueContext, ResultCallback callback) {
        // queueContext goes to the superclass unchanged and is not parsed or checked here.
        super(service, queueContext);
        this.callback = callback;
    }

    @Override
    public final void a(d invocation, l operation, String defaultMsg) {
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
