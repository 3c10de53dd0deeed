/*
 * Bridges a ResultCallback login result to a ResultListener. On success it parses the map's
 * "Result" entry with CatalogJsonParser.parseLoginResult, and on error it replaces the cause with
 * a generic Exception.
 */
package com.galsaza.action.qobuz;

import com.galsaza.model.data.Genre;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class UserLoginCallback
    implements ResultCallback
{

    final ResultListener callback;

    UserLoginCallback(ResultListener resultlistener)
    {
        callback = resultlistener;
    }

    @Override
    public final void onError(Throwable throwable)
    {
        if (callback != null)
        {
            callback.onError(new Exception("User Login Failed."));
        }
    }

    @Override
    public final void onSuccess(Map map)
    {
        if (callback != null)
        {
            // The map must hold a "Result" entry, because a missing one makes toString() throw
            // NullPointerException.
            Genre userInfo = CatalogJsonParser.parseLoginResult(map.get("Result").toString());
            callback.onResult(userInfo);
        }
    }
}
