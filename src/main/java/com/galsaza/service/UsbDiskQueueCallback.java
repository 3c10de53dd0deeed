/*
 * Turns a generic action response into a parsed queue for a QueueCallback. On success the map's
 * QueueContext entry is read as text and parsed by QueueContextParser. Errors go straight to
 * onFailure.
 */
package com.galsaza.service;

import java.util.Map;

import com.galsaza.service.callback.ResultCallback;

import org.teleal.cling.support.c.a.b.a.QueueContextParser;

// PlayQueueController 相关类
final class UsbDiskQueueCallback implements ResultCallback {
    final QueueCallback callback;
    final PlayQueueController client;

    UsbDiskQueueCallback(PlayQueueController playQueueController, QueueCallback queueCallback) {
        this.client = playQueueController;
        this.callback = queueCallback;
    }

    @Override
    public final void onError(Throwable throwable) {
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }

    @Override
    public final void onSuccess(Map map) {
        if (callback != null) {
            // If the map has no QueueContext entry, get returns null and toString throws a
            // NullPointerException, so onResult is never reached.
            String queueContextXml = map.get("QueueContext").toString();
            callback.onResult(QueueContextParser.parse(queueContextXml));
        }
    }
}
