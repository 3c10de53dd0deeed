/*
 * Delivers the result of removing a range of tracks from a named queue. success passes the output
 * map to onSuccess, and failure passes the response and message to ErrorReporter.
 */
package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.RemoveTracksInQueueCallback;

/**
 * <p>Title: RemoveTracksAction</p>
 */
final class RemoveTracksAction extends RemoveTracksInQueueCallback{
    final ResultCallback callback;

    @Override
    public final void success(ActionInvocation invocation) {
        Map result = invocation.getOutputMap();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /**
     * rangeStart and rangeEnd are handed to the base action unchanged, with no check that start
     * comes before end.
     */
    RemoveTracksAction(Service service, String queueName, int rangeStart, int rangeEnd,ResultCallback callback) {
        super(service, queueName, rangeStart, rangeEnd);
        this.callback = callback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
