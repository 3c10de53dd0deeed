/*
 * Handles a list reply not tied to a user: bytes are cached in RhapsodyDbCache under the given key
 * with an empty mimeType, then parsed by MusicServiceApi.parseNewAlbums, which reports to the
 * ListCallback. Failures go to callback.onError.
 */
package com.galsaza.action.rhapsody;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;

import java.util.List;

import org.apache.http.Header;

final class LibraryListHandler extends StringResponseHandler {

    final ListCallback callback;
    final String cacheKey;

    LibraryListHandler(ListCallback callback, String cacheKey) {
        this.callback = callback;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
        // A null body with a callback present reports a null list and skips the cache.
        if (responseBody == null && callback != null) {
            callback.onLoaded((List) null);
        } else {

            BinaryData cache = new BinaryData();
            cache.name = cacheKey;
            cache.data = responseBody;
            // With no user involved, the cache tag is left empty.
            cache.mimeType = "";
            RhapsodyDbCache.getInstance().saveContent(cache);

            MusicServiceApi.parseNewAlbums(new String(responseBody), callback);

        }

    }


    @Override
    public final void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
        if (callback != null) {
            callback.onError(throwable);
        }

    }

}
