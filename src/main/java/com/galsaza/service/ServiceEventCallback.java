/*
 * Adapts a browse-queue request on a UPnP service into QueueCallback results. Each received event
 * is turned into text, parsed by QueueContextParser and handed to onResult. A failure wraps the
 * default message in a plain Exception for onFailure. Both paths do nothing when no QueueCallback
 * was given.
 */
package com.galsaza.service;

import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.c.a.b.a.QueueContextParser;
import org.teleal.cling.support.pandora.parse.BrowseCurrentQueueCallback;

final class ServiceEventCallback extends BrowseCurrentQueueCallback {
    final QueueCallback callback;
    final PlayQueueController client;

    ServiceEventCallback(PlayQueueController playQueueController, Service service, QueueCallback queueCallback) {
        super(service);
        this.client = playQueueController;
        this.callback = queueCallback;
    }

    @Override
    public final void received(Object event) {
        if (this.callback != null) {
            this.callback.onResult(QueueContextParser.parse(event.toString()));
        }
    }

    @Override
    public final void failure(org.teleal.cling.model.action.ActionInvocation invocation, org.teleal.cling.model.message.UpnpResponse upnpResponse, String defaultMsg) {
        if (callback != null) {
            callback.onFailure(new Exception(defaultMsg));
        }
    }
}
