/*
 * Handles the text reply for the category list. The "categories" array is turned into Category
 * items by XimalayaApi.parseCategories and passed to the listener's onItems. Malformed JSON, a
 * missing key or a thrown exception is reported to the base handler's onError first, then to the
 * listener.
 */
package com.galsaza.action.ximalaya;

import com.galsaza.callback.StringResponseHandler;
import org.json.JSONArray;
import org.json.JSONObject;

final class CategoriesCallback extends StringResponseHandler {
    final CategoryListener listener;

    @Override
    public final void onText(final String text) {
        super.onText(text);
        try {
            final JSONObject json = new JSONObject(text);
            // With a null listener the text is still parsed. A parse failure then reaches only the
            // base handler, and a good reply is dropped.
            if (null != listener) {
                if (json.has("categories")) {
                    listener.onItems(XimalayaApi.parseCategories((JSONArray) json.get("categories")));
                } else {
                    final Throwable t = new Throwable("ivalidate result");
                    super.onError(t);
                    if (null != listener) {
                        listener.onError(t);
                    }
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

    CategoriesCallback(CategoryListener listener) {
        super();
        this.listener = listener;
    }
}
