/*
 * Handles the text reply for a category's tags. The "tags" array goes through
 * XimalayaApi.parseTags to the listener's onItems. Unlike the sibling callbacks, a missing key is
 * turned into an exception, so every failure leaves through a single catch.
 */
package com.galsaza.action.ximalaya;

import com.galsaza.callback.StringResponseHandler;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TagsCallback extends StringResponseHandler {
    final CategoryListener listener;

    @Override
    public final void onText(final String text) {
        super.onText(text);
        try {
            final JSONObject json = new JSONObject(text);
            if (null != listener) {
                if (json.has("tags")) {
                    listener.onItems(XimalayaApi
                                             .parseTags((JSONArray) json.get("tags")));
                } else {
                    // Throwing here routes the missing-key case through the catch below. The base
                    // handler and the listener are then told once each.
                    throw new JSONException("Missing tags");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.onError(e);
            if (null != listener) {
                listener.onError(e);
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        super.onError(t);
        if (null != listener) {
            listener.onError(t);
        }
    }

    TagsCallback(CategoryListener listener) {
        super();
        this.listener = listener;
    }
}
