/*
 * Relays the outcome of the preset action, built from an int preset key, to a ResultCallback: the
 * output map goes to onSuccess and the failure response and message go to ErrorReporter.
 */
package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.c.a.c.SetSpotifyPresetCallback;

/**
 * <p>Title: SetSpotifyPresetAction</p>
 */
final class SetSpotifyPresetAction extends SetSpotifyPresetCallback{

    final ResultCallback callback;

    @Override
    public final void success(ActionInvocation invocation) {
        Map result = invocation.getOutputMap();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /**
     * presetKey is passed through as an int; the requesting method in PlayQueueRequests does no
     * range check before constructing this.
     */
    SetSpotifyPresetAction(Service service, int presetKey, ResultCallback callback) {
        super(service, presetKey);
        this.callback = callback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
