/*
 * Copies track details from a result map into the controlled device's PlayerStatus. TrackSource,
 * CurrentURI, CurrentURIMetaData and PlayMedium are each applied only when their key is present,
 * so absent keys keep the previous values. A null device or an error does nothing.
 */
package com.galsaza.service;

import com.galsaza.model.PlayerStatus;
import com.galsaza.service.callback.ResultCallback;
import com.galsaza.utils.AppLog;

import java.util.Map;

final class TrackInfoCallback implements ResultCallback {
    final PlayQueueController player;

    TrackInfoCallback(final PlayQueueController pc) {
        player = pc;
    }

    @Override
    public final void onSuccess(Map values) {
        if (player.deviceInfo != null) {
            PlayerStatus s = player.deviceInfo.playerStatus;
            if (values.containsKey("TrackSource")) {
                s.updateSource(values.get("TrackSource").toString());
            }

            if (values.containsKey("CurrentURI")) {
                String URI = values.get("CurrentURI").toString();
                // The current URI is stored as the album cover and traced to the log.
                s.setAlbumCover(URI);
                AppLog.trace("CurrentTrackURI", "CurrentTrackURI:" + URI);
            }

            if (values.containsKey("CurrentURIMetaData")) {
                s.updateAlbumInfo(values.get("CurrentURIMetaData").toString());
            }

            if (values.containsKey("PlayMedium")) {
                // PlayMedium goes to updateTrackSource while TrackSource goes to updateSource; the
                // two keys use different setters.
                s.updateTrackSource(values.get("PlayMedium").toString());
            }

        }

    }

    @Override
    public final void onError(Throwable e) {}
}
