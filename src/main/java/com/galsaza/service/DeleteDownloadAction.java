/*
 * Issues a delete-download-task action through the library callback. It reports the outcome to an
 * ActionCallback: the invocation on success, or a bare onFailure. The library's handling and a log
 * line come first in each case.
 */
package com.galsaza.service;

import com.galsaza.utils.AppLog;

import org.teleal.cling.model.meta.Service;

final class DeleteDownloadAction extends org.teleal.cling.support.c.a.d.DeleteDownloadTaskCallback {
    final PlayQueueController device;
    final ActionCallback callback;

    DeleteDownloadAction(PlayQueueController controller, Service service, String s, int i, ActionCallback actioncallback) {
        // The string and int arguments go straight to the superclass; nothing here reads them.
        super(service, s, i);
        device = controller;
        callback = actioncallback;
    }

    @Override
    public final void success(org.teleal.cling.model.action.ActionInvocation actioninvocation) {
        super.success(actioninvocation);
        AppLog.log("DeleteDownloadTask", "DeleteDownloadTask Action Success");
        // The callback is not null-checked, so it must be supplied or this line throws after the
        // superclass has run.
        callback.onResult(actioninvocation);
    }

    @Override
    public final void failure(org.teleal.cling.model.action.ActionInvocation actioninvocation, org.teleal.cling.model.message.UpnpResponse upnpresponse, String s) {
        super.failure(actioninvocation, upnpresponse, s);
        AppLog.log("DeleteDownloadTask", "DeleteDownloadTask Action Failed");
        new Throwable("DeleteDownloadTask Failed.");
        callback.onFailure();
    }
}
