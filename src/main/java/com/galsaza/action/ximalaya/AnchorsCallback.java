/*
 * Handles the text reply for a page of popular anchors. The reply is parsed as JSON and its
 * "zhubos" array goes through XimalayaApi.parseAnchors, then reaches the listener as Category
 * items. Malformed JSON, a missing key or a thrown exception is reported to the base handler's
 * onError first, then to the listener.
 */
package com.galsaza.action.ximalaya;

import com.galsaza.callback.StringResponseHandler;
import org.json.JSONArray;
import org.json.JSONObject;

final class AnchorsCallback extends StringResponseHandler {
    final CategoryListener listener;

    @Override
    public final void onText(final String text) {
        super.onText(text);
        try {
            final JSONObject json = new JSONObject(text);
            if (null != listener) {
                if (json.has("zhubos")) {
                    listener.onItems(XimalayaApi
                                             .parseAnchors((JSONArray) json.get("zhubos")));
                } else {
                    final Throwable t = new Throwable("ivalidate result");
                    super.onError(t);
                    if (null != listener) {
                        listener.onError(t);
                    }
                }
            }
        } catch (Exception e) {
            // An exception thrown inside the listener's own onItems is also caught here. That same
            // listener can therefore get onError after onItems has already run.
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

    AnchorsCallback(CategoryListener listener) {
        super();
        this.listener = listener;
    }
}
