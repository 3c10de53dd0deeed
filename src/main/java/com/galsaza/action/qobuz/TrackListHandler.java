/*
 * Caches the raw response under tag through ResponseCache, then parses tracks.items into a track
 * list for the ListListener; parse errors and HTTP failures reach onError.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.galsaza.model.data.SerializedBytes;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class TrackListHandler extends AsyncHttpResponseHandler {
    final ListListener callback;
    final String tag;

    TrackListHandler(ListListener callback2, String str) {
        this.callback = callback2;
        this.tag = str;
    }

    @Override
    public final void onSuccess(int i, Header[] headerArr, byte[] bArr) {
        // Stays null unless both tracks and tracks.items are present, so the listener can receive
        // null rather than an empty list.
        List list = null;
        // Without a callback the response is neither cached nor parsed.
        if (this.callback != null) {
            SerializedBytes sb = new SerializedBytes();
            sb.key = this.tag;
            sb.bytes = bArr;
            ResponseCache.getInstance().saveResponse(sb);
            // Decoded with the platform's default charset.
            String str = new String(bArr);
            try {
                JSONObject json = new JSONObject(str);
                if (json.has("tracks")) {
                    JSONObject tracks = json.getJSONObject("tracks");
                    if (tracks.has("items")) {
                        list = CatalogJsonParser.parsePlaylistTrackList(tracks.getJSONArray("items"));
                    }
                }
                this.callback.onListLoaded(list);
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                this.callback.onError();
            }
        }
    }

    @Override
    public final void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
        if (this.callback != null) {
            this.callback.onError();
        }
    }
}
