/*
 * Handles a Qobuz playlist response. The body bytes are first cached under the request key through
 * ResponseCache, then CatalogJsonParser.parsePlaylists builds the list handed to a ListListener.
 * Both HTTP failures and JSON errors end in onError.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.SerializedBytes;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class RadioListHandler extends AsyncHttpResponseHandler {
    final ListListener callback;
    final String key;

    RadioListHandler(ListListener callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    public final void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
        if (this.callback != null) {
            this.callback.onError();
        }
    }

    public final void onSuccess(int statusCode, Header[] Header, byte[] response) {
        // A null listener means the response is dropped without caching.
        if (this.callback != null) {
            SerializedBytes data = new SerializedBytes();
            data.key = this.key;
            data.bytes = response;
            // The cache write happens before parsing, so it keeps even bodies that fail to parse.
            ResponseCache.getInstance().saveResponse(data);

            // Decoded with the platform default charset.
            String responseText = new String(response);
            try {
                JSONObject responseJSON = new JSONObject(responseText);

                List<DeviceModelBase> models;
                models = CatalogJsonParser.parsePlaylists(responseJSON);
                this.callback.onListLoaded(models);
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                this.callback.onError();
            }
        }
    }
}
