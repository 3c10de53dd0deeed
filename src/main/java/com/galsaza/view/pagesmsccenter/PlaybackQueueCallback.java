/*
 * Completion handler for the playQueue call made when skipping on a live iHeartRadio station.
 * Success sends next() to the device, and errors are ignored.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class PlaybackQueueCallback implements ResultCallback {
    final PlayerClickListener owner;

    PlaybackQueueCallback(PlayerClickListener owner) {
        super();
    	this.owner = owner;
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onSuccess(Map result) {
    	WAApplication.instance.getDeviceListener().next();
    }
}
