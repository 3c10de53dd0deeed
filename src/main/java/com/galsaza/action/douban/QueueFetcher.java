/*
 * Looks up the device's PlayQueueController by uuid and asks it for the whole queue, with
 * QueueCallback relaying the outcome. With no controller, a non-null callback is told onExpired
 * straight away.
 */
package com.galsaza.action.douban;

import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.PlayQueueController;

public final class QueueFetcher {
    public final void fetchQueue(final String deviceUuid, final com.galsaza.action.douban.QueueListener callback) {
        final PlayQueueController service = DlnaServiceManager.getInstance().getProvider(deviceUuid);
        if (service == null) {
            if (callback != null) {
                new Exception("dlna service is null");
                callback.onExpired();
            }
        } else {
            service.browseQueueAll(new com.galsaza.action.douban.QueueCallback(this, callback));
        }
    }
}
