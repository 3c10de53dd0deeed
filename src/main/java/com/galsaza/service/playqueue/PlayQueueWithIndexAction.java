/*
 * Reports the result of playing a queue from a given position. The constructor takes the queue
 * name and an already-wrapped unsigned index, and the handlers forward the output map to onSuccess
 * or failure details to ErrorReporter.
 */
package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;
import org.teleal.cling.support.playlist.PlayQueueWithIndexCallback;

/**
 * <p>Title: PlayQueueWithIndexAction</p>
 */
final class PlayQueueWithIndexAction extends PlayQueueWithIndexCallback{
    final ResultCallback callback;

    @Override
    public final void success(ActionInvocation invocation) {
        Map result = invocation.getOutputMap();
        if(callback!=null){
            callback.onSuccess(result);
        }
    }

    /**
     * The index arrives as UnsignedIntegerFourBytes, so a negative int from the caller has already
     * been rejected in PlayQueueCommands.playQueueWithIndex.
     */
    PlayQueueWithIndexAction(Service service, String queueName,
                             UnsignedIntegerFourBytes indexAd,ResultCallback callback) {
        super(service, queueName, indexAd);
        this.callback = callback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
