/*
 * Handles a track search reply. On success the body and its etag are saved to EtagCache under the
 * request url, then TidalApi.handleTrackSearchResult parses the body with the original query and
 * type and reports to the ListCallback.
 */
package com.galsaza.action.tidal;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.model.tidal.ImageData;

import org.apache.http.Header;

final class TrackSearchHandler extends EmptyResponseHandler
{
    final String url;
    final String query;
    final String type;
    final ListCallback callback;

    TrackSearchHandler(final String url, final String query, final String type, final ListCallback callback)
    {
        this.url = url;
        this.query = query;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        super.onFailure(statusCode, headers, responseBody, error);
        // Only a 304 Not Modified status skips the callback; every other failure reports
        // onFailure.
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
        // The body is stored before parsing, so the cache entry is written whatever the parse
        // reports.
        EtagCache.getInstance().saveEtag(data);
        TidalApi.handleTrackSearchResult(new String(responseBody), query, type, callback);
    }
}
