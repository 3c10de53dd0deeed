/*
 * Bridges a ResultCallback logout result to a ResultListener. On success it parses the map's
 * "Result" entry with CatalogJsonParser.parseLogoutResult, and any error becomes a fixed-message
 * Exception.
 */
package com.galsaza.action.qobuz;

import com.galsaza.model.data.Genre;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class UserLogoutCallback
    implements ResultCallback
{
    final ResultListener callback;

    UserLogoutCallback(ResultListener resultListener)
    {
        super();
        callback = resultListener;
    }

    @Override
    public final void onError(Throwable throwable)
    {
        if (callback != null)
        {
            // The incoming throwable is dropped, so the listener sees only this message.
            callback.onError(new Exception("User Logout Failed."));
        }
    }

    @Override
    public final void onSuccess(Map map)
    {
        if (callback != null)
        {
            // A map without "Result" makes toString() throw NullPointerException.
            Genre userInfo = CatalogJsonParser.parseLogoutResult(map.get("Result").toString());
            callback.onResult(userInfo);
        }
    }
}
