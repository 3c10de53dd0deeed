/*
 * Requests media disk information through the library callback. The outcome goes to an
 * ActionCallback: the invocation on success, or onFailure with no reason, each after the
 * superclass handling and a log line.
 */
package com.galsaza.service;

import com.galsaza.utils.AppLog;

import org.teleal.cling.model.meta.Service;

final class GetMediaDiskInfoAction extends org.teleal.cling.support.c.a.d.GetMediaDiskInfoCallback {
    final PlayQueueController device;
    final ActionCallback callback;

    GetMediaDiskInfoAction(PlayQueueController controller, Service service, ActionCallback actioncallback) {
        super(service);
        device = controller;
        callback = actioncallback;
    }

    @Override
    public final void success(org.teleal.cling.model.action.ActionInvocation actioninvocation) {
        super.success(actioninvocation);
        AppLog.log("GetMediaDiskInfo", "GetMediaDiskInfo Action Success");
        // The invocation is handed over as is, so the callback reads its output values from it.
        callback.onResult(actioninvocation);
    }

    @Override
    public final void failure(org.teleal.cling.model.action.ActionInvocation actioninvocation, org.teleal.cling.model.message.UpnpResponse upnpresponse, String s) {
        super.failure(actioninvocation, upnpresponse, s);
        AppLog.log("GetMediaDiskInfo", "GetMediaDiskInfo Action Failed");
        new Throwable("GetMediaDiskInfo failed.");
        callback.onFailure();
    }
}
