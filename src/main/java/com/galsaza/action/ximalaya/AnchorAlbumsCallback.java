/*
 * Handles the text reply for one anchor's album page. The reply is parsed as JSON and its "albums"
 * array goes through XimalayaApi.parseAlbums to the listener's onAlbums. Every failure goes first
 * to the base handler's onError and then to the listener: malformed JSON, a missing key, or an
 * exception raised while parsing or delivering.
 */
package com.galsaza.action.ximalaya;

import com.galsaza.callback.StringResponseHandler;
import org.json.JSONArray;
import org.json.JSONObject;

final class AnchorAlbumsCallback extends StringResponseHandler {
    final AlbumListener listener;

    @Override
    public final void onText(final String text) {
        super.onText(text);
        try {
            final JSONObject json = new JSONObject(text);
            if (null != listener) {
                // If "albums" is not an array, the cast throws ClassCastException, which lands in
                // the catch below. An empty array reaches the listener as null.
                if (json.has("albums")) {
                    listener.onAlbums(XimalayaApi
                                              .parseAlbums((JSONArray) json.get("albums")));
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

    AnchorAlbumsCallback(AlbumListener listener) {
        super();
        this.listener = listener;
    }
}
