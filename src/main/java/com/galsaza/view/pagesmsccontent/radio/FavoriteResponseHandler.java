package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.action.tidal.FavoriteCallback;
import com.galsaza.callback.EmptyResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapts an EmptyResponseHandler to a FavoriteCallback. The callback hears about every response; a
 * successful one whose body does not parse as a JSON object is reported as a failure.
 */
final class FavoriteResponseHandler
    extends EmptyResponseHandler
{

    FavoriteResponseHandler(FavoriteCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onFailure(int i, Header aheader[], byte abyte0[], Throwable throwable)
    {
        // The base handler runs first, so this class adds only the callback step on top of it.
        super.onFailure(i, aheader, abyte0, throwable);
        String s = abyte0 == null ? "" : new String(abyte0);
        try
        {
            // the callback fires whether or not the body parses as JSON
            new JSONObject(s);
            if (callback != null)
            {
                callback.onFailure();
                return;
            }
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            if (callback != null)
            {
                callback.onFailure();
            }
        }
    }

    /**
     * The callback gets the raw body text, not the parsed object. A body that is not a JSON object
     * is reported as a failure.
     */
    @Override
    public final void onSuccess(int i, Header aheader[], byte abyte0[])
    {
        super.onSuccess(i, aheader, abyte0);
        String s = new String(abyte0);
        try
        {
            new JSONObject(s);
            if (callback != null)
            {
                callback.onSuccess(s);
                return;
            }
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            if (callback != null)
            {
                callback.onFailure();
            }
        }
    }

    final FavoriteCallback callback;
}
