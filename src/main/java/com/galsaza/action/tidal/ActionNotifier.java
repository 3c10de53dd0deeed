package com.galsaza.action.tidal;

import com.galsaza.callback.EmptyResponseHandler;

import org.apache.http.Header;

/**
 * Reply of a favourite or playlist change (add/remove favourite, add or delete playlist tracks).
 * The body text goes to onSuccess; any failure to onFailure.
 */
final class ActionNotifier extends EmptyResponseHandler
{
    final FavoriteCallback callback;

    ActionNotifier(final FavoriteCallback callback)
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
            callback.onSuccess(responseBody == null ? "" : new String(responseBody));
        }
    }
}
