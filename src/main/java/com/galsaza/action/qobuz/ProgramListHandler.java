/*
 * Handles a Qobuz album-section response. The raw body is saved under the request key in
 * ResponseCache, then CatalogJsonParser.parseAlbumsSection parses the whole JSON object and the
 * list goes to a ListListener. HTTP failures and JSON errors both call onError.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.SerializedBytes;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class ProgramListHandler extends AsyncHttpResponseHandler {
    final ListListener callback;
    final String key;

    ProgramListHandler(ListListener callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    public final void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
        if (this.callback != null) {
            this.callback.onError();
        }
    }

    public final void onSuccess(int statusCode, Header[] Header, byte[] response) {
        // Nothing is cached or parsed when the listener is null.
        if (this.callback != null) {
            SerializedBytes data = new SerializedBytes();
            data.key = this.key;
            data.bytes = response;
            // Stored before parsing, so malformed bodies end up in the cache as well.
            ResponseCache.getInstance().saveResponse(data);

            // Decoded with the platform default charset.
            String responseText = new String(response);
            try {
                JSONObject responseJSON = new JSONObject(responseText);
                List<DeviceModelBase> models;
                models = CatalogJsonParser.parseAlbumsSection(responseJSON);
                this.callback.onListLoaded(models);
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                this.callback.onError();
            }
        }
    }

}
