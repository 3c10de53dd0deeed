/*
 * Parses the data object of a response into one QingtingItem with QingtingApi.parseProgram and
 * passes it to a SingleItemListener, which has no error method.
 */
package com.galsaza.action.qingting;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.o.QingtingItem;

import org.json.JSONException;
import org.json.JSONObject;

final class SingleItemCallback extends StringResponseHandler {

    final SingleItemListener callback;
    SingleItemCallback(SingleItemListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onText(String responseText) {
        super.onText(responseText);
        try {
            JSONObject responseJson = new JSONObject(responseText);
            // Without a data key the listener is still called, with a null item.
            QingtingItem item = null;
            if (responseJson.has("data")) {
                item = QingtingApi.parseProgram(responseJson.getJSONObject("data"));
            }
            int total = 0;
            if (responseJson.has("total")) {
                total =  responseJson.getInt("total");
            }

            if (this.callback != null) {
                callback.onItemLoaded(item);
            }

        } catch (JSONException ex) {
            // A body that is not JSON is only printed, and the listener is not called.
            ex.printStackTrace();
        }
    }

    @Override
    public final void onError(Throwable error) {
        // Transport failures reach only the base handler.
        super.onError(error);
    }

}
