/*
 * Parses the data array of a response with QingtingApi.parseFilterGroups and delivers the list to
 * a GroupListListener. Transport failures and JSON errors both reach its onError, so the listener
 * has one failure path.
 */
package com.galsaza.action.qingting;

import java.util.List;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.o.QingtingBase;

import org.json.JSONException;
import org.json.JSONObject;

final class GroupListCallback extends StringResponseHandler {

    final GroupListListener callback;
    GroupListCallback(GroupListListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onText(String responseText) {
        super.onText(responseText);
        try {
            JSONObject responseJson = new JSONObject(responseText);
            List<QingtingBase> list;
            // A JSON object without data triggers no callback at all, so a caller waiting on the
            // listener gets neither a list nor an error.
            if (responseJson.has("data")) {
                list = QingtingApi.parseFilterGroups(responseJson.getJSONArray("data"));
                if (callback != null) {
                    callback.onListLoaded(list);
                }
            }

        } catch (JSONException ex) {
            // Parse failures are printed and reported to the listener as errors.
            ex.printStackTrace();
            if (callback != null) {
                callback.onError();
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        // The base handler runs first on a transport failure, then the listener is told.
        super.onError(error);
        if (this.callback != null) {
            callback.onError();
        }
    }

}
