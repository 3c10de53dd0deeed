/*
 * Adapts an HTTP response to a FavoriteCallback. A success whose body parses as a JSON object is
 * passed on as raw text, while any failure or unparsable body becomes onFailure. A null listener
 * silently drops the result.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.action.tidal.FavoriteCallback;
import com.galsaza.callback.EmptyResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class JsonResponseHandler extends EmptyResponseHandler {
    final FavoriteCallback listener;

    JsonResponseHandler(FavoriteCallback favoriteCallback) {
        this.listener = favoriteCallback;
    }

    public final void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
        super.onFailure(i, headerArr, bArr, th);
        // The failure body is parsed only as a check. The listener is notified either way.
        String str = bArr == null ? "" : new String(bArr);
        try {
            new JSONObject(str);
            if (this.listener != null) {
                this.listener.onFailure();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.listener != null) {
                this.listener.onFailure();
            }
        }
    }

    public final void onSuccess(int i, Header[] headerArr, byte[] bArr) {
        super.onSuccess(i, headerArr, bArr);
        String str = new String(bArr);
        try {
            // Example: a body of "[]" is valid JSON but not an object, so it throws and the
            // listener sees onFailure instead of onSuccess.
            new JSONObject(str);
            if (this.listener != null) {
                this.listener.onSuccess(str);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.listener != null) {
                this.listener.onFailure();
            }
        }
    }
}
