/*
 * Handles the reply to searchPlaylists. The body is parsed as JSON, and its data array goes
 * through MusicSearchApi.parsePlaylists. The list, null when data is empty, goes to onSuccess.
 */
package com.galsaza.action;

import org.json.JSONArray;
import org.json.JSONObject;

import com.galsaza.callback.StringResponseHandler;

final class PlaylistSearchCallback extends StringResponseHandler {
    final SongListResultCallback listener;

    PlaylistSearchCallback(SongListResultCallback callback) {
        super();
        this.listener = callback;
    }

    @Override
    public final void onText(final String s) {
        super.onText(s);

        try {
            JSONObject jsonObject = new JSONObject(s);
            if (this.listener != null) {
                this.listener.onSuccess(MusicSearchApi.parsePlaylists((JSONArray) jsonObject.get("data")));
            }
        } catch (Exception e) {
            // Bad JSON, a missing or non-array data value, or an exception from onSuccess itself
            // ends here. It is reported through super.onError and then onFailure, so a listener
            // that threw may see both calls.
            e.printStackTrace();
            super.onError(e);
            if (this.listener != null) {
                this.listener.onFailure();
            }
        }
    }

    @Override
    public final void onError(final Throwable t) {
        super.onError(t);
        if (this.listener != null) {
            this.listener.onFailure();
        }
    }
}
