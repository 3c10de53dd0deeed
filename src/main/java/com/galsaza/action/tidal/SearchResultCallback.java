package com.galsaza.action.tidal;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.model.tidal.ImageData;

import org.apache.http.Header;

/**
 * Network half of TidalApi.getFavoriteTracks: stores the reply with its ETag, then parses the
 * favourites (entries wrapped in "item") with handleMixedSearchResult.
 */
final class SearchResultCallback extends EmptyResponseHandler
{
    final String url;
    final String query;
    final String type;
    final ListCallback callback;

    SearchResultCallback(final String url, final String query, final String type, final ListCallback callback)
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
        // 304: the cached copy delivered before the request is still current.
        if (statusCode != 304 && callback != null)
        {
            callback.onFailure();
        }
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody)
    {
        super.onSuccess(statusCode, headers, responseBody);

        ImageData data = new ImageData();
        data.url = url;
        data.name = TidalApi.getEtag(headers);
        data.imageBytes = responseBody;
        EtagCache.getInstance().saveEtag(data);
        TidalApi.handleMixedSearchResult(new String(responseBody), query, type, callback);
    }
}
