/*
 * Parses the data array of a search response with QingtingApi.parseSearchResponse and passes the
 * list to a ChannelListListener. Transport errors and malformed JSON both end in onError.
 */
package com.galsaza.action.qingting;

import java.util.List;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.playlist2.MediaItemBase;

import org.json.JSONException;
import org.json.JSONObject;

final class SearchResultCallback extends StringResponseHandler {

    final ChannelListListener callback;
    SearchResultCallback(ChannelListListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onText(String responseText) {
        super.onText(responseText);
        try {
            JSONObject responseJson = new JSONObject(responseText);
            // A JSON body without data still calls onListLoaded, with a null list rather than an
            // error, so listeners must accept null.
            List<MediaItemBase> list = null;
            if (responseJson.has("data")) {
                list = QingtingApi.parseSearchResponse(responseJson.getJSONArray("data"));
            }
            int total = 0;
            if (responseJson.has("total")) {
                total =  responseJson.getInt("total");
            }

            if (this.callback != null) {
                callback.onListLoaded(list);
            }

        } catch (JSONException ex) {
            // As in the paged callbacks, malformed JSON also reaches the listener through
            // onError, so callers see one failure path.
            ex.printStackTrace();
            if (this.callback != null) {
                new Exception(ex);
                callback.onError();
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        // The base handler runs first, then the listener's onError is called for any transport
        // failure.
        super.onError(error);
        if (this.callback != null) {
            callback.onError();
        }
    }

}
