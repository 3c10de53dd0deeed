package com.galsaza.action.iheart3;

import android.util.Log;

import org.apache.http.Header;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.callback.StringResponseHandler;

/**
 * extracts a station id from the body and passes it to callback as text
 */
final class RadioStationIdHandler extends EmptyResponseHandler{ 
	final StringResponseHandler callback;
	
	RadioStationIdHandler(final StringResponseHandler callback) {
		this.callback = callback;
	}

	@Override
	public final void onFailure(final int arg0, final Header[] arg1, final byte[] responseBody, final Throwable arg3) {
		super.onFailure(arg0, arg1, responseBody, arg3);
		// a failed connection delivers no body
		final String arg2 = responseBody == null ? "" : new String(responseBody);
		Log.i("IHEART_NEW", "getRadioStationId onFailure : " + arg3 + "    " + arg2);
		if (callback != null) {
			
			// forwarded with the original status, headers and body
			callback.onFailure(arg0, arg1, responseBody, arg3);
		}
	}

	@Override
	public final void onSuccess(final int arg0, final Header[] arg1, final byte[] responseBody) {
		super.onSuccess(arg0, arg1, responseBody);
		// a null body sends null text, so callers must accept null
		if (responseBody == null) {
			if (callback != null) {
				callback.onText((String) null);
				
			}
			return;
		}

		final String result = new String(responseBody);
		Log.i("IHEART_NEW", "getRadioStationId  onSuccess: " + result);

		String radioStationId = IHeartClient.parseRadioStationId(result);

		// a null or empty id produces no callback, so the caller hears nothing back
		if (radioStationId != null && radioStationId.length() != 0) {
			Log.i("IHEART_NEW", "getRadioStationId radioStationId: " + radioStationId);
			if (callback != null) {
				callback.onText(radioStationId);
			}
		}
	}
}
