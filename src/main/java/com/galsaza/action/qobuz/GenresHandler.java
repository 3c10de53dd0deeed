/*
 * Handles a Qobuz genres HTTP response. The raw bytes are cached under the request key in
 * ResponseCache, then the genres object is parsed with CatalogJsonParser.parseGenres and passed to
 * a ListListener. HTTP failures, JSON errors and a missing genres object all end in onError.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.SerializedBytes;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class GenresHandler extends AsyncHttpResponseHandler {
    final ListListener callback;
    final String key;

    GenresHandler(ListListener callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    public final void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
        if (this.callback != null) {
            this.callback.onError();
        }
    }

    public final void onSuccess(int statusCode, Header[] Header, byte[] response) {
        // A null listener skips both caching and parsing.
        if (this.callback != null) {
            SerializedBytes data = new SerializedBytes();
            data.key = this.key;
            data.bytes = response;
            // The body is stored before it is inspected, so a response lacking genres is cached
            // all the same.
            ResponseCache.getInstance().saveResponse(data);

            // Decoded with the platform default charset.
            String responseText = new String(response);
            try {
                JSONObject responseJSON = new JSONObject(responseText);

                // Without a genres object the listener gets onError.
                if (responseJSON.has("genres")) {
                    // Only the nested genres object is handed to the parser, not the whole
                    // response.
                    List<DeviceModelBase> models = CatalogJsonParser.parseGenres(responseJSON.getJSONObject("genres"));
                    this.callback.onListLoaded(models);
                } else {
                    this.callback.onError();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                this.callback.onError();
            }
        }
    }
}
