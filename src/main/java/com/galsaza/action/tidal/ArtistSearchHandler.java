/*
 * Forwards the reply of an artist search to TidalApi.handleArtistSearchResult, together with the
 * query and type the handler was built with, for parsing and reporting to the ListCallback. Unlike
 * the etag-caching handlers it stores nothing, and it reports every failure to the callback, a 304
 * included.
 */
package com.galsaza.action.tidal;

import com.galsaza.callback.EmptyResponseHandler;

import org.apache.http.Header;

final class ArtistSearchHandler extends EmptyResponseHandler
{
    final String query;
    final String type;
    final ListCallback callback;

    ArtistSearchHandler(final String query, final String type, final ListCallback callback)
    {
        this.query = query;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        super.onFailure(statusCode, headers, responseBody, error);
        if (callback != null)
        {
            callback.onFailure();
        }
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody)
    {
        super.onSuccess(statusCode, headers, responseBody);
        TidalApi.handleArtistSearchResult(new String(responseBody), query, type, callback);
    }
}
