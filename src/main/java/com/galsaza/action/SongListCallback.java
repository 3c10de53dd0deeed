/*
 * Handles the reply to requestAlbumSearch. The body must be a JSON object whose data object holds
 * a songList array. MusicSearchApi.parseSongsWithUrlListAlt turns that array into AlbumInfo
 * entries, which the listener receives through onSuccess.
 */
package com.galsaza.action;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.AlbumInfo;

final class SongListCallback extends StringResponseHandler {
    final SongListResultCallback listener;

    SongListCallback(SongListResultCallback callback) {
        super();
        this.listener = callback;
    }

    @Override
    public final void onText(final String s) {
        super.onText(s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // A reply with no data key is not treated as an error: the listener gets
            // onSuccess(null).
            if (jsonObject.has("data")) {
                JSONObject data = (JSONObject) jsonObject.get("data");
                if (this.listener != null) {
                	List<AlbumInfo> songInfoList = MusicSearchApi.parseSongsWithUrlListAlt((JSONArray) data.get("songList"));
                    this.listener.onSuccess(songInfoList);
                }
            } else {
                if (this.listener != null) {
                    this.listener.onSuccess(null);
                }
            }
        } catch (Exception e) {
            // Several cases end here: a data value that is not an object, a missing or non-array
            // songList, unparseable text, or an exception from onSuccess. Each is reported through
            // super.onError and then onFailure.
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
