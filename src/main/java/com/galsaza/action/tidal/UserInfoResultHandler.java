/*
 * Adapts the device service's user-info reply to a UserInfoCallback. The map's "Result" entry is
 * parsed by TidalAuthManager.parseUserInfo, and the result, null for invalid JSON, goes to
 * onSuccess; errors go to onError. With a null callback, both outcomes are ignored.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class UserInfoResultHandler implements ResultCallback
{
    final TidalAuthManager manager;
    final UserInfoCallback callback;

    UserInfoResultHandler(final TidalAuthManager manager, final UserInfoCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable error)
    {
        if (callback != null)
        {
            new Exception("Get User Info Failed.");
            callback.onError();
        }
    }

    @Override
    public final void onSuccess(Map responseResult)
    {
        if (callback != null)
        {
            // A map with no Result entry causes a NullPointerException from toString.
            String result = responseResult.get("Result").toString();
            TidalUserInfo userInfo = TidalAuthManager.parseUserInfo(result);
            callback.onSuccess(userInfo);
        }
    }
}
