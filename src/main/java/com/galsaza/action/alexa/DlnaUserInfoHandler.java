/*
 * Handles the login-status reply from the app's own DLNA controller. The Result entry of the reply
 * map is parsed with parseUserInfo and handed to the listener as an AmazonAuthInfo.
 */
package com.galsaza.action.alexa;

import android.util.Log;

import com.galsaza.model.server.AmazonAuthInfo;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class DlnaUserInfoHandler implements ResultCallback {
    final AlexaAuthCallback listener;
    DlnaUserInfoHandler(AlexaAuthCallback callback) {
        this.listener = callback;
    }

    @Override
    public final void onError(Throwable e) {
        // Whatever failed, the listener sees code -301 and a generic message, while the details
        // only reach the log.
        Log.i("AMAZON_ALEXA", "getUserInfo  onFailure: " + e.getLocalizedMessage());
        if (listener != null) {
            listener.onError(-301, new Exception("Get User Info Failed."));
        }
    }

    @Override
    public final void onSuccess(Map map) {
        if (null != listener) {
            String origin = map.get("Result").toString();
            Log.i("AMAZON_ALEXA", "getUserInfo  onSuccess: " + origin);
            AmazonAuthInfo info = AlexaManager.parseUserInfo(origin);
            listener.onResult(info);
        }
    }
}
