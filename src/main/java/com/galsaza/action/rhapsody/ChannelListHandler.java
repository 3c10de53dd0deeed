/*
 * Handles a list reply that needs no user: the bytes are cached in RhapsodyDbCache under the given
 * key with an empty mimeType, and the text is parsed by MusicServiceApi.parseAlbumList, which
 * reports to the ListCallback. Nothing is logged.
 */
package com.galsaza.action.rhapsody;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;

import java.util.List;

import org.apache.http.Header;

final class ChannelListHandler extends StringResponseHandler {


    final ListCallback callback;
    final String cacheKey;

    ChannelListHandler(ListCallback callback, String cacheKey) {
        this.callback = callback;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
        // A null body with a callback present reports a null list without caching.
        if (responseBody == null && callback != null) {
            callback.onLoaded((List) null);
        } else {

            BinaryData cache = new BinaryData();
            cache.name = cacheKey;
            cache.data = responseBody;
            // No username is involved, so the entry is tagged with an empty string.
            cache.mimeType = "";
            RhapsodyDbCache.getInstance().saveContent(cache);

            MusicServiceApi.parseAlbumList(new String(responseBody), callback);

        }

    }


    @Override
    public final void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
        if (callback != null) {
            callback.onError(throwable);
        }

    }

}
