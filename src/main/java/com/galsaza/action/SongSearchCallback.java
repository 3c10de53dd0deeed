/*
 * Handles the reply to requestPlaylistSearch. The top-level data array goes through
 * MusicSearchApi.parseSongsByUrlList, and the resulting song list goes to onSuccess.
 */
package com.galsaza.action;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.AlbumInfo;

final class SongSearchCallback extends StringResponseHandler {
    final SongListResultCallback listener;

    SongSearchCallback(SongListResultCallback callback) {
        super();
        this.listener = callback;
    }

    @Override
    public final void onText(final String s) {
        super.onText(s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (this.listener != null) {
            	List<AlbumInfo> songInfoList = MusicSearchApi.parseSongsByUrlList((JSONArray) jsonObject.get("data"));
                this.listener.onSuccess(songInfoList);
            }
        } catch (Exception e) {
            // Unparseable text, a missing or non-array data value, or an exception from onSuccess
            // is reported through super.onError and then onFailure.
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
