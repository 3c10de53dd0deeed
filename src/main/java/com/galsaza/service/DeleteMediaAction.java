/*
 * Issues a delete-media action built from an object id, parent id, type and path. It reports the
 * result to an ActionCallback. Success passes the invocation on; failure calls onFailure with no
 * details, after the superclass and a log line have run.
 */
package com.galsaza.service;

import com.galsaza.utils.AppLog;

import org.teleal.cling.model.meta.Service;

final class DeleteMediaAction extends org.teleal.cling.support.c.a.d.DeleteMediaCallback {
    final PlayQueueController device;
    final ActionCallback callback;

    DeleteMediaAction(PlayQueueController controller, Service service, String objectId, String parentId, String type, String path, ActionCallback actioncallback) {
        // All four media arguments go to the superclass unchanged, and the controller is only
        // stored.
        super(service, objectId, parentId, type, path);
        device = controller;
        callback = actioncallback;
    }

    @Override
    public final void success(org.teleal.cling.model.action.ActionInvocation actioninvocation) {
        super.success(actioninvocation);
        AppLog.log("DeleteMedia", "DeleteMedia Action Success");
        callback.onResult(actioninvocation);
    }

    @Override
    public final void failure(org.teleal.cling.model.action.ActionInvocation actioninvocation, org.teleal.cling.model.message.UpnpResponse upnpresponse, String s) {
        super.failure(actioninvocation, upnpresponse, s);
        AppLog.log("DeleteMedia", "DeleteMedia Action Failed");
        new Throwable("DeleteMedia Failed.");
        callback.onFailure();
    }
}
