/*
 * Handles the reply listing every artist in the user's library. The raw bytes are saved to
 * RhapsodyDbCache under the caller's key with the username in mimeType, and the text is then
 * parsed by MusicServiceApi.parseArtistList, which passes the list to the ListCallback; a failed
 * request goes to callback.onError without logging.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;

import java.util.List;

import org.apache.http.Header;

final class AllArtistsHandler extends StringResponseHandler {



    final ListCallback callback;
    final String cacheKey;
    /**
     * Read only for its username, used to tag the cached entry.
     */
    final RhapsodyGetUserInfoItem item;

    AllArtistsHandler(ListCallback callback, String cacheKey, RhapsodyGetUserInfoItem item) {
        this.callback = callback;
        this.cacheKey = cacheKey;
        this.item = item;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
        // A null body with a callback present reports a null list instead of caching or parsing.
        if (responseBody == null && callback != null) {
            callback.onLoaded((List) null);
        } else {

            Log.i("RHAPSODY", "getAllArtistsInLibrary onSuccess: " + new String(responseBody));

            BinaryData cache = new BinaryData();
            cache.name = cacheKey;
            cache.data = responseBody;
            cache.mimeType = item.username;
            RhapsodyDbCache.getInstance().saveContent(cache);
            MusicServiceApi.parseArtistList(new String(responseBody), callback);


        }


    }

    @Override
    public final void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
        if (callback != null) {
            callback.onError(throwable);
        }
    }

}
