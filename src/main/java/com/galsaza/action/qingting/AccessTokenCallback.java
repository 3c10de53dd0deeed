/*
 * Turns a token response body into a QingtingRef and hands it to a TokenListener. Each of the
 * three JSON fields is optional, and a missing one keeps its default. A body that is not JSON is
 * only printed, and the listener is not called.
 */
package com.galsaza.action.qingting;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.o.QingtingRef;

import org.json.JSONException;
import org.json.JSONObject;

final class AccessTokenCallback extends StringResponseHandler {

    final TokenListener callback;

    AccessTokenCallback(TokenListener callback){
        this.callback = callback;
    }

    @Override
    public final void onText(String responseText) {
        super.onText(responseText);
        // Fields map as access_token to id, token_type to name and expires_in to updatedAt, so
        // updatedAt holds the expires_in value exactly as sent.
        QingtingRef token = new QingtingRef();
        try {
            JSONObject responseJson = new JSONObject(responseText);
            if (responseJson.has("access_token")) {
                token.id =  responseJson.getString("access_token");
            }
            else {
                token.id = "";
            }
            if (responseJson.has("token_type")) {
                token.name =  responseJson.getString("token_type");
            }
            else {
                token.name = "";
            }
            if (responseJson.has("expires_in")) {
                token.updatedAt =  responseJson.getLong("expires_in");
            }
            else {
                token.updatedAt = 0;
            }

            if (this.callback != null) {
                callback.onTokenReceived(token);
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onError(Throwable error) {
        // Transport errors go only to the base handler, and the TokenListener is not told of them.
        super.onError(error);
    }

}
