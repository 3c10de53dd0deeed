/*
 * Handles the reply to searchSongsOrSingers. The data array goes through
 * MusicSearchApi.parseSongsWithUrlList, and the list is delivered with the reply's page count
 * through onPagedSuccess rather than onSuccess.
 */
package com.galsaza.action;

import org.json.JSONArray;
import org.json.JSONObject;

import com.galsaza.callback.StringResponseHandler;

final class SongOrSingerSearchCallback extends StringResponseHandler {
    final SongListResultCallback listener;

    SongOrSingerSearchCallback(SongListResultCallback callback) {
        super();
        this.listener = callback;
    }

    @Override
    public final void onText(final String s) {
        super.onText(s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // pages defaults to 0 when the key is missing or not an integer, so an absent count
            // never fails the search.
            int pages = 0;
            try {
                 pages = jsonObject.getInt("pages");
            }catch (Exception e) {

            }
            if (this.listener != null) {
                this.listener.onPagedSuccess(MusicSearchApi.parseSongsWithUrlList((JSONArray) jsonObject.get("data")),pages);
            }
        } catch (Exception e) {
            // Unparseable text, a missing or non-array data value, or an exception from
            // onPagedSuccess is reported through super.onError and then onFailure.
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
