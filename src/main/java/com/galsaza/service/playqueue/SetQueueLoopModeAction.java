/*
 * Reports the result of setting the queue loop mode. The int mode is given to the base action
 * unchanged, and the outcome reaches the callback through onSuccess or ErrorReporter.
 */
package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.SetQueueLoopModeCallback;

/**
 * <p>Title: SetQueueLoopModeAction</p>
 */
final class SetQueueLoopModeAction extends SetQueueLoopModeCallback{

    final ResultCallback callback;

    @Override
    public final void success(ActionInvocation invocation) {
        Map result = invocation.getOutputMap();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    SetQueueLoopModeAction(Service service, int loopMode,ResultCallback callback) {
        // No range check is applied to loopMode here or in PlayQueueCommands.setQueueLoopMode, so
        // any int reaches the base action.
        super(service, loopMode);
        this.callback = callback;
    }


    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
