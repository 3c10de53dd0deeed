/*
 * Handles a Qobuz search response. It caches the raw bytes under the request key in ResponseCache,
 * then parses the JSON object with CatalogJsonParser.parseAlbumsPlain and gives the list to a
 * ListListener. HTTP failures and JSON errors both reach onError.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.SerializedBytes;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class SearchListHandler extends AsyncHttpResponseHandler {
    final ListListener callback;
    final String key;

    SearchListHandler(ListListener callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    public final void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
        if (this.callback != null) {
            this.callback.onError();
        }
    }

    public final void onSuccess(int statusCode, Header[] Header, byte[] response) {
        // No caching or parsing takes place when the listener is null.
        if (this.callback != null) {
            SerializedBytes data = new SerializedBytes();
            data.key = this.key;
            data.bytes = response;
            // The body is cached before parsing, so unparseable responses are stored too.
            ResponseCache.getInstance().saveResponse(data);

            // Decoded with the platform default charset.
            String responseText = new String(response);
            try {
                JSONObject responseJSON = new JSONObject(responseText);
                List<DeviceModelBase> models;
                models = CatalogJsonParser.parseAlbumsPlain(responseJSON);
                this.callback.onListLoaded(models);
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                this.callback.onError();
            }
        }
    }
}
