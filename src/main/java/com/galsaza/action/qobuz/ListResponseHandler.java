/*
 * Parses a response body with CatalogJsonParser.parseSearchResults and passes the list to a
 * ListListener, without caching anything. HTTP failures and JSON errors both end in onError.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class ListResponseHandler extends AsyncHttpResponseHandler
{
    /**
     * When this is null, both callbacks do nothing and the response is ignored entirely.
     */
    final ListListener callback;

    ListResponseHandler(ListListener listlistener)
    {
        super();
        callback = listlistener;
    }

    @Override
    public final void onFailure(int i, Header aheader[], byte abyte0[], Throwable throwable)
    {
        if (callback != null)
        {
            callback.onError();
        }
    }

    @Override
    public final void onSuccess(int i, Header aheader[], byte abyte0[])
    {
        if (callback != null)
        {
            // The body is decoded with the platform default charset. The listener receives the
            // parser's result as is, with no null check.
            String s = new String(abyte0);
            List resultList = null;

            try
            {
            	JSONObject jsonObject = new JSONObject(s);
            	resultList = CatalogJsonParser.parseSearchResults(jsonObject);
                callback.onListLoaded(resultList);
            }
            catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                new Exception("json error");
                callback.onError();
            }
        }
    }
}
