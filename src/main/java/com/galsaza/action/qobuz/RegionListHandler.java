/*
 * Handles a Qobuz compact album response. ResponseCache receives the raw bytes under the request
 * key, and the JSON object is then parsed by CatalogJsonParser.parseAlbumsCompact into the list
 * passed to a ListListener. Failed requests and bad JSON both call onError.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.SerializedBytes;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class RegionListHandler extends AsyncHttpResponseHandler {
    final ListListener callback;
    final String key;

    RegionListHandler(ListListener callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    public final void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
        if (this.callback != null) {
            this.callback.onError();
        }
    }

    public final void onSuccess(int statusCode, Header[] Header, byte[] response) {
        // Caching and parsing are skipped entirely when the listener is null.
        if (this.callback != null) {
            SerializedBytes data = new SerializedBytes();
            data.key = this.key;
            data.bytes = response;
            // Saved ahead of parsing, so a body that will fail to parse is still cached.
            ResponseCache.getInstance().saveResponse(data);

            // Decoded with the platform default charset.
            String responseText = new String(response);
            try {
                JSONObject responseJSON = new JSONObject(responseText);
                List<DeviceModelBase> models;
                models = CatalogJsonParser.parseAlbumsCompact(responseJSON);
                this.callback.onListLoaded(models);
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                this.callback.onError();
            }
        }
    }
}
