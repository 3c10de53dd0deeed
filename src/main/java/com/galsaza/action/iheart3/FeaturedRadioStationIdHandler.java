/*
 * Extracts the id field from the featured station reply and passes it to a StringResponseHandler
 * through onText; failures are logged with the error and any body, then forwarded through the
 * callback's onFailure.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.callback.StringResponseHandler;

final class FeaturedRadioStationIdHandler extends EmptyResponseHandler{

	final StringResponseHandler callback;
	
	FeaturedRadioStationIdHandler(final StringResponseHandler callback) {
		this.callback = callback;
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		// a failed connection delivers no body
		final String body = responseBody == null ? "" : new String(responseBody);
		Log.i("IHEART_NEW", "getFeaturedRadioStationId onFailure : " + error + "    " + body);
		if (callback != null) {
			callback.onFailure(statusCode, headers, responseBody, error);
		}
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		// A null body becomes an empty string, which fails to parse as JSON, so id stays null.
		final String result = responseBody == null ? "" : new String(responseBody);
		Log.i("IHEART_NEW", "getFeaturedRadioStationId  onSuccess: " + result);
		String id = null;
		try {
			final JSONObject parse = new JSONObject(result);
			final String mapKey = "id";
			if (parse.has(mapKey)) {
				id = parse.getString(mapKey);
				Log.i("IHEART_NEW", "getFeaturedRadioStationId  id: " + id);
			}
		} catch (final JSONException e1) {
			e1.printStackTrace();
		}

		// Only a non-empty id reaches the callback; a missing key, an empty id or bad JSON
		// delivers nothing, so the caller gets neither success nor failure.
		if (this.callback != null && id != null && id.length() > 0) {
			callback.onText(id);
		}
	}
}
