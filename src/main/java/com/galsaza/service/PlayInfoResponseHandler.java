package com.galsaza.service;

import org.teleal.cling.model.meta.Service;

/**
 * Turns the response text into a SourceItemPandora for callback. Failures reach
 * callback.onFailure without the message.
 */
final class PlayInfoResponseHandler extends org.teleal.cling.support.c.a.b.BrowsePandoraQueueCallback {
    final PlayQueueController player;
    final PlaylistCallback callback;


    @Override
    public final void received(Object response) {
        String source = response.toString();
        org.teleal.cling.support.pandora.parse.ServerConfigHandler parser = new org.teleal.cling.support.pandora.parse.ServerConfigHandler(source);
        // The result of parser.parse() must be a SourceItemPandora, otherwise a ClassCastException
        // ends this call. The parse runs even when callback is null.
        org.teleal.cling.support.c.a.b.d.SourceItemPandora list = (org.teleal.cling.support.c.a.b.d.SourceItemPandora) parser.parse();
        if (callback != null) {
            callback.onResult(list);
        }

    }

    @Override
    public final void failure(org.teleal.cling.model.action.ActionInvocation invocation, org.teleal.cling.model.message.UpnpResponse operation, String defaultMsg) {
        if (callback != null) {
            new Exception(defaultMsg);
            callback.onFailure();
        }
    }

    PlayInfoResponseHandler(final PlayQueueController pc, Service service, final PlaylistCallback playlistCallback) {
        super(service);
        player = pc;
        callback = playlistCallback;
    }
}
