/*
 * Adapts the device service's login reply to a BaseItemCallback. The map's "Result" entry is
 * parsed by TidalAuthManager.parseLoginInfo, and the item, null if parsing failed, goes to
 * onSuccess; errors go to onError.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.BaseItem;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class LoginResultHandler implements ResultCallback
{
    final TidalAuthManager manager;
    final BaseItemCallback callback;

    LoginResultHandler(final TidalAuthManager manager, final BaseItemCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable error)
    {
        if (callback != null)
        {
            new Exception("User Login Failed.");
            callback.onError();
        }
    }

    @Override
    public final void onSuccess(Map responseResult)
    {
        if (callback != null)
        {
            // A map with no Result entry makes toString throw a NullPointerException.
            String result = responseResult.get("Result").toString();
            BaseItem item = TidalAuthManager.parseLoginInfo(result);
            callback.onSuccess(item);
        }
    }
}
