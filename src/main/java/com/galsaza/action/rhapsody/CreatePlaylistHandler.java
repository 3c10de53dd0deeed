/*
 * Handles the reply to creating a playlist: the body is parsed as a JSON object by
 * RhapsodyJsonParser.parsePlaylist and the resulting Playlist is handed to an ItemCallback. A null
 * body yields onLoaded(null); a failed request or unparseable JSON calls onError() with no
 * argument.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.rhapsody.Playlist;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class CreatePlaylistHandler extends StringResponseHandler {

    final ItemCallback callback;

    CreatePlaylistHandler(ItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
        // Null body with a callback: the callback gets a null playlist and no parsing happens.
        if (responseBody == null && callback != null) {
            callback.onLoaded(null);
        } else {

            Log.i("RHAPSODY", "createPlaylistAndAddToLibrary onSuccess: " + new String(responseBody));

            String res = new String(responseBody);

            Playlist playlist;
            // On a JSON error onError() is called, playlist becomes null, and the null check below
            // then also calls onLoaded(null).
            try {
                playlist = RhapsodyJsonParser.parsePlaylist(new JSONObject(res));
            } catch (JSONException e) {
                e.printStackTrace();
                new Throwable(e.getLocalizedMessage());
                callback.onError();
                playlist = null;
            }
            if (callback != null) {
                callback.onLoaded(playlist);
            }


        }

    }

    /**
     * The Throwable is only logged; the callback's onError() receives no details.
     */
    @Override
    public final void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
        Log.i("RHAPSODY", "createPlaylistAndAddToLibrary onFailure: " + throwable.getMessage());
        if (callback != null) {
            callback.onError();
        }

    }

}
