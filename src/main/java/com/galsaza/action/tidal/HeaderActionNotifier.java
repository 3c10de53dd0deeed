package com.galsaza.action.tidal;

import com.galsaza.callback.EmptyResponseHandler;

import org.apache.http.Header;

/**
 * Reply of a playlist tracks request. The playlist's ETag, which later playlist changes send as
 * If-None-Match, goes to onSuccess; any failure to onFailure.
 */
final class HeaderActionNotifier extends EmptyResponseHandler
{
    final FavoriteCallback callback;

    HeaderActionNotifier(final FavoriteCallback callback)
    {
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
        if (callback != null)
        {
            callback.onSuccess(TidalApi.getEtag(headers));
        }
    }
}
