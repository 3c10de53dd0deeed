/*
 * Handles a Qobuz catalog HTTP response. The raw bytes are cached under the request key in
 * ResponseCache, then parsed with CatalogJsonParser.parseAlbums2 and given to a ListListener. HTTP
 * failures and JSON errors both end in onError.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.SerializedBytes;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class CategoryListHandler extends AsyncHttpResponseHandler {
    final ListListener callback;
    final String key;

    CategoryListHandler(ListListener callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    public final void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
        if (this.callback != null) {
            this.callback.onError();
        }
    }

    public final void onSuccess(int statusCode, Header[] Header, byte[] response) {
        // With a null listener the response is neither cached nor parsed.
        if (this.callback != null) {
            SerializedBytes data = new SerializedBytes();
            data.key = this.key;
            data.bytes = response;
            // Caching comes before parsing, so a body that then fails to parse is still stored
            // under key.
            ResponseCache.getInstance().saveResponse(data);

            // Decoded with the platform default charset.
            String responseText = new String(response);
            try {
                JSONObject responseJSON = new JSONObject(responseText);

                List<DeviceModelBase> models;
                models = CatalogJsonParser.parseAlbums2(responseJSON);
                this.callback.onListLoaded(models);
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                this.callback.onError();
            }
        }
    }		 
}
