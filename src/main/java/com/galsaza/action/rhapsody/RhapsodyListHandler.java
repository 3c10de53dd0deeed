/*
 * Completes a list request. A failure passes the error to the list callback, and a null body
 * produces onLoaded(null). Any other body is cached under the request key and then handed as text
 * to MusicServiceApi.parseTracks with the same callback.
 */
package com.galsaza.action.rhapsody;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;

import java.util.List;

import org.apache.http.Header;

final class RhapsodyListHandler extends StringResponseHandler
{
    final ListCallback callback;
    final String requestKey;

    RhapsodyListHandler(ListCallback callback, String requestKey)
    {
        this.callback = callback;
        this.requestKey = requestKey;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        // The status code and headers are dropped, and only the Throwable reaches the callback.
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
            // The raw bytes are stored before parsing, so the cache entry is written even when
            // parseTracks gets text it cannot use.
            RhapsodyDbCache.getInstance().saveContent(cacheEntry);
            MusicServiceApi.parseTracks(new String(responseBody), this.callback);
        }
    }
}
