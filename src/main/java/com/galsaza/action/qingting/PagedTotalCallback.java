/*
 * Parses a paged detail response. QingtingApi.parseDetailList converts the data array and the
 * total count is read alongside. A PagedListener receives both through onPageLoaded, and a failed
 * request or a body that is not JSON reaches onError.
 */
package com.galsaza.action.qingting;

import java.util.List;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.o.QingtingItem;

import org.json.JSONException;
import org.json.JSONObject;

final class PagedTotalCallback extends StringResponseHandler {

    final PagedListener callback;
    PagedTotalCallback(PagedListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onText(String responseText) {
        super.onText(responseText);
        try {
            JSONObject responseJson = new JSONObject(responseText);
            // Each key falls back on its own: without data the list is null, without total the
            // count is 0, and onPageLoaded is still called in either case.
            List<QingtingItem> list = null;
            if (responseJson.has("data")) {
                list = QingtingApi.parseDetailList(responseJson.getJSONArray("data"));
            }
            int total = 0;
            if (responseJson.has("total")) {
                total =  responseJson.getInt("total");
            }

            if (this.callback != null) {
                callback.onPageLoaded(total, list);
            }

        } catch (JSONException ex) {
            // A body that is not valid JSON is reported to the listener as an error.
            ex.printStackTrace();
            if (this.callback != null) {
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
