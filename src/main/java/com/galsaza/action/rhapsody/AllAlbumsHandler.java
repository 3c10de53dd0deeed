/*
 * Handles the reply listing every album in the user's library. The raw bytes are stored in the
 * RhapsodyDbCache singleton under the caller's cache key, with the user's username placed in the
 * entry's mimeType field, and the text is then parsed by MusicServiceApi.parseAlbumsOnly, which
 * reports to the ListCallback. Failures are logged and passed to callback.onError.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;

import java.util.List;

import org.apache.http.Header;

final class AllAlbumsHandler extends StringResponseHandler {



    final ListCallback callback;
    final String cacheKey;
    /**
     * Only its username is read, as the cache entry's mimeType.
     */
    final RhapsodyGetUserInfoItem item;

    AllAlbumsHandler(ListCallback callback, String cacheKey, RhapsodyGetUserInfoItem item) {
        this.callback = callback;
        this.cacheKey = cacheKey;
        this.item = item;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
        // A null body gives the callback a null list; with a null body and no callback nothing
        // happens, because the else-if also requires a body.
        if (responseBody == null && callback != null) {
            callback.onLoaded((List) null);
        } else if (responseBody != null) {
            Log.i("RHAPSODY", "getAllAlbumsInLibrary onSuccess: " + new String(responseBody));

            BinaryData cache = new BinaryData();
            cache.name = cacheKey;
            cache.data = responseBody;
            cache.mimeType = item.username;
            // Caching comes before parsing, so the bytes are stored whatever the parser then
            // reports.
            RhapsodyDbCache.getInstance().saveContent(cache);
            MusicServiceApi.parseAlbumsOnly(new String(responseBody), callback);


        }


    }

    @Override
    public final void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {

        Log.i("RHAPSODY", "getAllAlbumsInLibrary onFailure: " + throwable.getLocalizedMessage());

        if (callback != null) {
            callback.onError(throwable);
        }

    }

}
