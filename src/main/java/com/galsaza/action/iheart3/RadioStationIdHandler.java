/*
 * Turns a station lookup reply into a station id via IHeartClient.parseRadioStationId and passes
 * it to a StringResponseHandler through onText; failures are logged with the error and any body,
 * then forwarded through onFailure.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import org.apache.http.Header;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.callback.StringResponseHandler;

final class RadioStationIdHandler extends EmptyResponseHandler{ 
	final StringResponseHandler callback;
	
	RadioStationIdHandler(final StringResponseHandler callback) {
		this.callback = callback;
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		// a failed connection delivers no body
		final String body = responseBody == null ? "" : new String(responseBody);
		Log.i("IHEART_NEW", "getRadioStationId onFailure : " + error + "    " + body);
		if (callback != null) {
			
			callback.onFailure(statusCode, headers, responseBody, error);
		}
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		// A null body sends null to onText, so callers must accept a null id.
		if (responseBody == null) {
			if (callback != null) {
				callback.onText((String) null);
				
			}
			return;
		}

		// Decoded with the platform default charset.
		final String result = new String(responseBody);
		Log.i("IHEART_NEW", "getRadioStationId  onSuccess: " + result);

		String radioStationId = IHeartClient.parseRadioStationId(result);

		// An id that parses as null or empty produces no callback at all, unlike the null-body
		// case.
		if (radioStationId != null && radioStationId.length() != 0) {
			Log.i("IHEART_NEW", "getRadioStationId radioStationId: " + radioStationId);
			if (callback != null) {
				callback.onText(radioStationId);
			}
		}
	}
}
