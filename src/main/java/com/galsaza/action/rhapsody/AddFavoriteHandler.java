/*
 * Receives the JSON-array reply to an add-to-favorites request, logs it, and hands the outcome to
 * an optional StringResponseHandler: the array's text on success, the Throwable on failure.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

final class AddFavoriteHandler extends JsonHttpResponseHandler {

    /**
     * May be null; both callbacks check it before forwarding.
     */
    final StringResponseHandler delegate;

    AddFavoriteHandler(StringResponseHandler delegate) {
        this.delegate = delegate;
    }

    /**
     * Only the JSONArray success overload is overridden, so a body parsed as a JSONObject gets the
     * base class's handling instead of reaching the delegate.
     */
    @Override
    public final void onSuccess(int statusCode, Header[] header, JSONArray response) {
        super.onSuccess(statusCode, header, response);
        Log.i("RHAPSODY", "Add_Track_To_Favorites onSuccess2: " + response.toString());
        if (delegate != null) {
            delegate.onText(response.toString());
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] header, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, header, throwable, errorResponse);
        Log.i("RHAPSODY", "Add_Track_To_Favorites onFailure1: " + String.valueOf(errorResponse) + "         " + throwable.getMessage());
        if (delegate != null) {
            delegate.onError(throwable);
        }
    }

}
