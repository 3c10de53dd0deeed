/*
 * Parses a paged channel-list response. QingtingApi.parseChannelList turns the data array into
 * items, and the total count is read beside it. Both are passed to a PagedListener in a single
 * onPageLoaded call, while transport failures and JSON errors reach onError.
 */
package com.galsaza.action.qingting;

import java.util.List;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.o.QingtingItem;

import org.json.JSONException;
import org.json.JSONObject;

final class PagedResultCallback extends StringResponseHandler {

    final PagedListener callback;
    PagedResultCallback(PagedListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onText(String responseText) {
        super.onText(responseText);
        try {
            JSONObject responseJson = new JSONObject(responseText);
            // A missing data key leaves the list null and a missing total leaves 0, so {"data":[]}
            // yields onPageLoaded(0, emptyParsedList) and {} yields onPageLoaded(0, null).
            List<QingtingItem> list = null;
            if (responseJson.has("data")) {
                list = QingtingApi.parseChannelList(responseJson.getJSONArray("data"));
            }
            int total = 0;
            if (responseJson.has("total")) {
                total =  responseJson.getInt("total");
            }

            if (this.callback != null) {
                callback.onPageLoaded(total, list);
            }

        } catch (JSONException ex) {
            // Malformed JSON calls onError instead of onPageLoaded.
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
