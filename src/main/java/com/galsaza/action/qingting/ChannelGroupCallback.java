/*
 * Parses the data array of a response with QingtingApi.parseSections and passes the list to a
 * GroupListListener. Network errors and malformed JSON both end in the listener's onError.
 */
package com.galsaza.action.qingting;

import java.util.List;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.o.QingtingBase;

import org.json.JSONException;
import org.json.JSONObject;

final class ChannelGroupCallback extends StringResponseHandler {

    final GroupListListener callback;
    ChannelGroupCallback(GroupListListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onText(String responseText) {
        super.onText(responseText);
        try {
            JSONObject responseJson = new JSONObject(responseText);
            List<QingtingBase> list;
            // A valid JSON body without data calls neither onListLoaded nor onError, so the
            // listener gets no answer for that response.
            if (responseJson.has("data")) {
                list = QingtingApi.parseSections(responseJson.getJSONArray("data"));
                if (callback != null) {
                    callback.onListLoaded(list);
                }
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
            if (callback != null) {
                callback.onError();
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        if (this.callback != null) {
            callback.onError();
        }
    }

}
