/*
 * Parses a paged QingTing response. The data array goes through QingtingApi.parseChannelDetails
 * and the total count is read alongside, then both reach a PagedListener in one onPageLoaded call.
 * Transport failures and malformed JSON both end in onError.
 */
package com.galsaza.action.qingting;

import java.util.List;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.o.QingtingItem;

import org.json.JSONException;
import org.json.JSONObject;

final class PagedListCallback extends StringResponseHandler {

    final PagedListener callback;
    PagedListCallback(PagedListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onText(String responseText) {
        super.onText(responseText);
        try {
            JSONObject responseJson = new JSONObject(responseText);
            // The list stays null when data is absent and total stays 0 when total is absent, so a
            // body holding only {"total":120} gives onPageLoaded(120, null).
            List<QingtingItem> list = null;
            if (responseJson.has("data")) {
                list = QingtingApi.parseChannelDetails(responseJson.getJSONArray("data"));
            }
            int total = 0;
            if (responseJson.has("total")) {
                total =  responseJson.getInt("total");
            }

            if (this.callback != null) {
                callback.onPageLoaded(total, list);
            }

        } catch (JSONException ex) {
            // Invalid JSON is reported to the listener through onError.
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
