/*
 * Parses a paged on-demand response. Its data array goes through QingtingApi.parseOndemandItems,
 * its total count is read next to it, and both go to a PagedListener through one onPageLoaded
 * call. A transport failure or a non-JSON body ends in onError instead.
 */
package com.galsaza.action.qingting;

import java.util.List;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.o.QingtingItem;

import org.json.JSONException;
import org.json.JSONObject;

final class PagedRecordCallback extends StringResponseHandler {

    final PagedListener callback;
    PagedRecordCallback(PagedListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onText(String responseText) {
        super.onText(responseText);
        try {
            JSONObject responseJson = new JSONObject(responseText);
            // Both keys are optional. A JSON object with neither key gives onPageLoaded(0, null),
            // so listeners must accept a null list with a zero total.
            List<QingtingItem> list = null;
            if (responseJson.has("data")) {
                list = QingtingApi.parseOndemandItems(responseJson.getJSONArray("data"));
            }
            int total = 0;
            if (responseJson.has("total")) {
                total =  responseJson.getInt("total");
            }

            if (this.callback != null) {
                callback.onPageLoaded(total, list);
            }

        } catch (JSONException ex) {
            // On malformed JSON the listener is told of an error.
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
