/*
 * Parses the JSON reply from the Amazon token endpoint into an AmazonAuthInfo of kind
 * access_token, and reports it or an error to an AlexaAuthCallback.
 */
package com.galsaza.action.alexa;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.galsaza.model.server.AmazonAuthInfo;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class TokenResponseHandler extends AsyncHttpResponseHandler {
    final AlexaAuthCallback listener;

    TokenResponseHandler(AlexaAuthCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        if (listener != null) {
            // The HTTP status code becomes the error code, and the cause is wrapped in a new
            // exception.
            listener.onError(i, new Exception(throwable));
        }
    }

    @Override
    public final void onSuccess(int i, Header[] headers, byte[] bytes) {
        // The body is decoded with the platform's default charset.
        String tokensInString = new String(bytes);
        try {
            JSONObject jsonObj = new JSONObject(tokensInString);
            AmazonAuthInfo info = new AmazonAuthInfo();
            info.kind = "access_token";

            // Each field is copied only if its key is present, so a reply without refresh_token
            // yields info with no refresh token set.
            if (jsonObj.has("access_token")) {
                info.accessToken = jsonObj.getString("access_token");
            }
            if (jsonObj.has("refresh_token")) {
                info.refreshToken = jsonObj.getString("refresh_token");
            }

            if (jsonObj.has("token_type")) {
                info.tokenType = jsonObj.getString("token_type");
            }
            if (jsonObj.has("expires_in")) {
                info.expiresIn = jsonObj.getString("expires_in");
            }
            listener.onResult(info);
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON is reported with the HTTP status of the successful response, such as
            // 200, together with the JSONException.
            if (listener != null) {
                listener.onError(i, e);
            }
        }
    }
}
