package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.a.d;
import org.teleal.cling.model.c.l;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.BrowseUsbDiskQueueCallback;

/**
 * <p>Title: BrowseQueueUsbDiskAction</p>
 */
final class BrowseQueueUsbDiskAction extends BrowseUsbDiskQueueCallback{
    /**
     * Final and set once. A null callback drops the success result, while failures still reach
     * ErrorReporter.
     */
    final ResultCallback callback;

    @Override
    public final void a(d invocation) {
        Map result = invocation.b();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    BrowseQueueUsbDiskAction(Service service, ResultCallback callback) {
        // This action takes no input beyond the service; nothing else is sent with it.
        super(service);
        this.callback = callback;
    }

    @Override
    public final void a(d invocation, l operation, String defaultMsg) {
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
