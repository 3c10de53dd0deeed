/*
 * Chains follow-up work onto a request that succeeds, using the address, port and path captured
 * when the callback was built. The response map itself is ignored. An error is only printed to the
 * stack trace, so a failed request ends the chain without telling any caller.
 */
package com.galsaza.service;

import java.util.Map;

import com.galsaza.service.callback.ResultCallback;

final class RestoreStateCallback implements ResultCallback {
    final String address;
    final int port;
    final String path;
    final PlayQueueController client;

    RestoreStateCallback(PlayQueueController playQueueController, String address, int port, String path) {
        this.client = playQueueController;
        this.address = address;
        this.port = port;
        this.path = path;
    }

    public final void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * playQueueWithIndex(address, port) runs before appendTracksInQueue(path), and only after the
     * preceding request succeeded.
     */
    public final void onSuccess(Map map) {
        this.client.playQueueWithIndex(this.address, this.port);
        this.client.appendTracksInQueue(this.path);
    }
}
