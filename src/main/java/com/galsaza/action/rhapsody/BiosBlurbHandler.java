/*
 * Completes a request whose body is used as-is. After the raw bytes are cached under the request
 * key, the decoded string goes straight to the item callback, or onError is called when that
 * string is empty.
 */
package com.galsaza.action.rhapsody;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;
import com.galsaza.view.alarm.util.StringUtils;

import org.apache.http.Header;

final class BiosBlurbHandler extends StringResponseHandler
{
    final ItemCallback callback;
    final String requestKey;

    BiosBlurbHandler(ItemCallback callback, String requestKey)
    {
        this.callback = callback;
        this.requestKey = requestKey;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        if (this.callback != null)
            this.callback.onError();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        // A null body gives onLoaded(null) without touching the cache.
        if ((responseBody == null) && (this.callback != null))
            this.callback.onLoaded(null);
        else
        {
            BinaryData cacheEntry = new BinaryData();
            cacheEntry.name = this.requestKey;
            cacheEntry.data = responseBody;
            cacheEntry.mimeType = "";
            RhapsodyDbCache.getInstance().saveContent(cacheEntry);
            String body = new String(responseBody);
            ItemCallback itemCallback = this.callback;
            // A body that StringUtils.isEmpty rejects ends in onError instead of onLoaded, even
            // though it has already been cached.
            if (StringUtils.isEmpty(body))
            {
                new Throwable("no BiosBlurbs");
                itemCallback.onError();
            }
            else
            {
                itemCallback.onLoaded(body);
            }
        }
    }
}
