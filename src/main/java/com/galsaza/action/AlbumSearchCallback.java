/*
 * Handles the reply to searchAlbums. The body is parsed as JSON, and its data array goes through
 * MusicSearchApi.parseAlbums. The resulting list, which may be null, goes to the listener's
 * onSuccess.
 */
package com.galsaza.action;

import org.json.JSONArray;
import org.json.JSONObject;

import com.galsaza.callback.StringResponseHandler;

final class AlbumSearchCallback extends StringResponseHandler {
    final SongListResultCallback listener;

    AlbumSearchCallback(SongListResultCallback callback) {
        super();
        this.listener = callback;
    }

    @Override
    public final void onText(final String s) {
        super.onText(s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (this.listener != null) {
                this.listener.onSuccess(MusicSearchApi.parseAlbums((JSONArray) jsonObject.get("data")));
            }
        } catch (Exception e) {
            // Any exception lands here and is reported through super.onError and then onFailure.
            // That includes bad JSON, a missing data key, a non-array data value, or an exception
            // thrown by onSuccess itself.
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
