/*
 * Completes an artist request with an ItemCallback. The request key it is built with names the
 * cache entry, a failure becomes a bare onError, and a null body becomes onLoaded(null).
 */
package com.galsaza.action.rhapsody;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;

import org.apache.http.Header;

/**
 * Caches the response and parses it through parseArtist for an ItemCallback.
 */
final class ArtistInfoHandler extends StringResponseHandler
{
    final ItemCallback callback;
    final String requestKey;

    ArtistInfoHandler(ItemCallback callback, String requestKey)
    {
        this.callback = callback;
        this.requestKey = requestKey;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        // The status code, headers and error are dropped, so the callback only learns that the
        // request failed.
        if (this.callback != null)
            this.callback.onError();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        if ((responseBody == null) && (this.callback != null))
            this.callback.onLoaded(null);
        else
        {
            BinaryData cacheEntry = new BinaryData();
            cacheEntry.name = this.requestKey;
            cacheEntry.data = responseBody;
            cacheEntry.mimeType = "";
            // The cache is saved first, so the raw body is stored under requestKey before
            // parseArtist runs on its text.
            RhapsodyDbCache.getInstance().saveContent(cacheEntry);
            MusicServiceApi.parseArtist(new String(responseBody), this.callback);
        }
    }
}
