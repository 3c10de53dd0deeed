/*
 * Handles the text reply for one page of an album's tracks. The tracks sit one level deeper than
 * in the other replies, under "album" and then "tracks". They are parsed by
 * XimalayaApi.parseTracks and delivered as Album items through onAlbums. Each failure reaches the
 * base handler's onError before the listener, whether the JSON is malformed, a key is missing at
 * either level, or an exception is thrown.
 */
package com.galsaza.action.ximalaya;

import com.galsaza.callback.StringResponseHandler;
import org.json.JSONObject;

final class TracksCallback extends StringResponseHandler {
    final AlbumListener listener;

    @Override
    public final void onText(final String text) {
        super.onText(text);
        try {
            final JSONObject json = new JSONObject(text);
            if (null != listener) {
                if (json.has("album")) {
                    // getJSONObject throws if "album" is not an object. That case goes to the
                    // catch below rather than to the else branch.
                    if (json.getJSONObject("album").has("tracks")) {
                        listener.onAlbums(XimalayaApi
                                                  .parseTracks(json.getJSONObject("album").getJSONArray("tracks")));
                    } else {
                        final Throwable t = new Throwable("ivalidate result");
                        super.onError(t);
                        if (null != listener) {
                            listener.onError(t);
                        }
                    }
                } else {
                    // The outer key is missing here. This gives the same error text as the missing
                    // "tracks" case above, so the two cannot be told apart.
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

    TracksCallback(AlbumListener listener) {
        super();
        this.listener = listener;
    }
}
