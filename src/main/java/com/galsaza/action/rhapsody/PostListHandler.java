/*
 * Handles a list reply not tied to a user: the bytes are cached in RhapsodyDbCache under the given
 * key with an empty mimeType, and the text is parsed by MusicServiceApi.parseStations, which
 * reports to the ListCallback. Failures go to callback.onError.
 */
package com.galsaza.action.rhapsody;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;

import java.util.List;

import org.apache.http.Header;

final class PostListHandler extends StringResponseHandler {

    final ListCallback callback;
    final String cacheKey;

    PostListHandler(ListCallback callback, String cacheKey) {
        this.callback = callback;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
        // A null body with a callback present reports a null list and nothing is cached.
        if (responseBody == null && callback != null) {
            callback.onLoaded((List) null);
        } else {

            BinaryData cache = new BinaryData();
            cache.name = cacheKey;
            cache.data = responseBody;
            cache.mimeType = "";
            RhapsodyDbCache.getInstance().saveContent(cache);

            // Uses the same station parser as the library's programmed-stations list.
            MusicServiceApi.parseStations(new String(responseBody), callback);

        }

    }


    @Override
    public final void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
        if (callback != null) {
            callback.onError(throwable);
        }

    }

}
