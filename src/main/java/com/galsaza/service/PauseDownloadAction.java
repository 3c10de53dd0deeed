/*
 * Pauses a download task through the library callback. Unlike the other action wrappers here, it
 * has no ActionCallback. The only outcome a caller can observe is the library's own handling plus
 * a log line.
 */
package com.galsaza.service;

import com.galsaza.utils.AppLog;

import org.teleal.cling.model.meta.Service;

final class PauseDownloadAction extends org.teleal.cling.support.c.a.d.PauseDownloadTaskCallback {
    final PlayQueueController device;

    PauseDownloadAction(PlayQueueController controller, Service service, String s) {
        super(service, s);
        device = controller;
    }

    @Override
    public final void success(org.teleal.cling.model.action.ActionInvocation actioninvocation) {
        super.success(actioninvocation);
        AppLog.log("PauseDownloadTask", "PauseDownloadTask Action Success");
    }

    @Override
    public final void failure(org.teleal.cling.model.action.ActionInvocation actioninvocation, org.teleal.cling.model.message.UpnpResponse upnpresponse, String s) {
        super.failure(actioninvocation, upnpresponse, s);
        // A failure is not reported to anyone beyond the log and the superclass.
        AppLog.log("PauseDownloadTask", "PauseDownloadTask Action Failed");
    }
}
