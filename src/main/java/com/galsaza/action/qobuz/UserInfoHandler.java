/*
 * Adapts a map-based ResultCallback to a ResultListener: the map's "Result" entry is read as text,
 * logged and parsed as a login result.
 */
package com.galsaza.action.qobuz;

import android.util.Log;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class UserInfoHandler implements ResultCallback {
    final ResultListener callback;

    UserInfoHandler(ResultListener searchCallback) {
        this.callback = searchCallback;
    }

    @Override
    public final void onSuccess(Map map) {
        if (this.callback != null) {
            String s = map.get("Result").toString();
            Log.i("", "getUserInfo: " + s);
            this.callback.onResult(CatalogJsonParser.parseLoginResult(s));
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (this.callback != null) {
            // Only the message is kept; the original exception's type and stack trace are not
            // passed on.
            this.callback.onError(new Exception(th.getMessage()));
        }
    }
}
