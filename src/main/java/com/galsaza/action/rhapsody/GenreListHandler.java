/*
 * Completes a list request by caching the raw body under the request key and handing its text to
 * MusicServiceApi.parseTracks with the list callback. A failure passes the error to onError, and a
 * null body yields onLoaded(null).
 */
package com.galsaza.action.rhapsody;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;

import java.util.List;

import org.apache.http.Header;

final class GenreListHandler extends StringResponseHandler
{
    final ListCallback callback;
    final String requestKey;

    GenreListHandler(ListCallback callback, String requestKey)
    {
        this.callback = callback;
        this.requestKey = requestKey;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        if (this.callback != null)
            this.callback.onError(error);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        if ((responseBody == null) && (this.callback != null))
            this.callback.onLoaded((List) null);
        else
        {
            BinaryData cacheEntry = new BinaryData();
            cacheEntry.name = this.requestKey;
            cacheEntry.data = responseBody;
            cacheEntry.mimeType = "";
            // The cache is written before parsing, so the stored bytes do not depend on what
            // parseTracks does with them.
            RhapsodyDbCache.getInstance().saveContent(cacheEntry);
            MusicServiceApi.parseTracks(new String(responseBody), this.callback);
        }
    }
}
