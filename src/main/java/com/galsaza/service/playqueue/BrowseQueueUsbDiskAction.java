/*
 * Wraps the USB-disk queue browse action, which needs only the service, and passes its output map
 * to onSuccess or its failure response and message to ErrorReporter.
 */
package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.BrowseUsbDiskQueueCallback;

/**
 * <p>Title: BrowseQueueUsbDiskAction</p>
 */
final class BrowseQueueUsbDiskAction extends BrowseUsbDiskQueueCallback{
    final ResultCallback callback;

    @Override
    public final void success(ActionInvocation invocation) {
        // getOutputMap yields the action's output arguments keyed by argument name; the raw Map is
        // handed on without conversion.
        Map result = invocation.getOutputMap();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    BrowseQueueUsbDiskAction(Service service, ResultCallback callback) {
        super(service);
        this.callback = callback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
