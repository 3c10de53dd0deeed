/*
 * Handles the text reply for a page of hot albums in a category. The "albums" array goes through
 * XimalayaApi.parseAlbums to the listener's onAlbums. Malformed JSON, a missing key or a thrown
 * exception is reported to the base handler's onError first, then to the listener.
 */
package com.galsaza.action.ximalaya;

import com.galsaza.callback.StringResponseHandler;
import org.json.JSONObject;

final class HotAlbumsCallback extends StringResponseHandler {
    final AlbumListener listener;

    @Override
    public final void onText(final String text) {
        super.onText(text);
        try {
            final JSONObject json = new JSONObject(text);
            if (null != listener) {
                if (json.has("albums")) {
                    // getJSONArray throws JSONException when "albums" is not an array. The catch
                    // below reports it like any other failure.
                    listener.onAlbums(XimalayaApi
                                              .parseAlbums(json.getJSONArray("albums")));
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

    HotAlbumsCallback(AlbumListener listener) {
        super();
        this.listener = listener;
    }
}
