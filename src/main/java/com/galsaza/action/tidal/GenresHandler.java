/*
 * Handles the reply for one genre folder. On success it saves the body and etag to EtagCache keyed
 * by the request url, then passes the body and folderId to TidalApi.handleGenreFolders for parsing
 * and reporting to the DetailCallback.
 */
package com.galsaza.action.tidal;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.model.tidal.ImageData;

import org.apache.http.Header;

final class GenresHandler extends EmptyResponseHandler
{
    final String url;
    /**
     * Passed through unchanged to the parser; it is not part of the cache key.
     */
    final String folderId;
    final DetailCallback callback;

    GenresHandler(final String url, final String folderId, final DetailCallback callback)
    {
        this.url = url;
        this.folderId = folderId;
        this.callback = callback;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        super.onFailure(statusCode, headers, responseBody, error);
        // A 304 Not Modified reply is dropped silently; any other failure status calls
        // callback.onFailure.
        if (statusCode != 304)
        {
            if (callback != null)
            {
                callback.onFailure();
            }
        }
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody)
    {
        super.onSuccess(statusCode, headers, responseBody);

        String etag = TidalApi.getEtag(headers);
        ImageData data = new ImageData();
        data.url = url;
        data.name = etag;
        data.imageBytes = responseBody;
        EtagCache.getInstance().saveEtag(data);
        TidalApi.handleGenreFolders(new String(responseBody), folderId, callback);
    }
}
