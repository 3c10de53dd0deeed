/*
 * Handles the reply of an album request. On success, the raw bytes are first saved in
 * ResponseCache under the request URL, so the cache keeps the reply even if parsing then fails.
 * The album is then parsed and passed to the listener. A failed request or a JSON error reaches
 * the listener only as onError. Without a listener, the reply is neither cached nor parsed.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.SerializedBytes;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network half of loadAlbumDetail: caches the album/get response under its URL, then hands the
 * album (parsed by parseReleaseDetail) to the listener as a one-element list.
 */
final class AlbumRefreshCallback extends AsyncHttpResponseHandler {
    final ListListener callback;
    final String url;

    AlbumRefreshCallback(ListListener callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        if (this.callback != null) {
            // The cache entry pairs the request URL with the unmodified body bytes.
            SerializedBytes data = new SerializedBytes();
            data.key = this.url;
            data.bytes = response;
            ResponseCache.getInstance().saveResponse(data);
            try {
                List<DeviceModelBase> items = new ArrayList<>();
                DeviceModelBase item = CatalogJsonParser.parseReleaseDetail(new JSONObject(new String(response)));
                // A null parse result still counts as success: the listener gets an empty list
                // rather than onError.
                if (item != null) {
                    items.add(item);
                }
                this.callback.onListLoaded(items);
            } catch (JSONException e) {
                e.printStackTrace();
                this.callback.onError();
            }
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
        if (this.callback != null) {
            this.callback.onError();
        }
    }
}
