/*
 * Handles the live station genres reply: the raw bytes go into the content cache under the live
 * genres endpoint address, then the hits array is parsed with IHeartParser.parseLiveRadioGenres
 * and the list goes to the callback with false. A failed request calls onError without logging.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.action.iheart2.IHeartContentCache;
import com.galsaza.model.m.ImagePayload;
import com.galsaza.model.m.a.ContentInfo;

final class LiveRadioGenresHandler extends EmptyResponseHandler {

	final ListCallback callback;

	LiveRadioGenresHandler(final ListCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
		if (callback != null) {
			callback.onError();
		}
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		// A null body gives a null list and leaves the cache untouched.
		if (responseBody == null && callback != null) {
			callback.onResult(null, false);
			return;
		}

		final ImagePayload temp = new ImagePayload();
		temp.name = "https://api2.iheart.com/api/v2/content/liveStationGenres";
		temp.data = responseBody;
		temp.mimeType = "";
		IHeartContentCache.getInstance().saveContent(temp);
		
		final String result = new String(responseBody);
		Log.i("IHEART_NEW", "getLiveRadioGenres onSuccess: " + result);
		List<ContentInfo> list;

		final ListCallback theCallback = callback;
		try {
			final JSONObject parse = new JSONObject(result);

			final String mapKey = "hits";
			// A reply without hits reports a null list rather than an error.
			if (!parse.has(mapKey) && theCallback != null) {
				theCallback.onResult(null, false);
				return;
			}

			final JSONArray hits = parse.getJSONArray(mapKey);
			list = IHeartParser.parseLiveRadioGenres(hits);
		} catch (final JSONException e1) {
			// A JSON parse failure ends in onError, unlike the missing-hits case above; the raw
			// body stays cached.
			e1.printStackTrace();
			Throwable error = new Throwable(e1.getLocalizedMessage());
			theCallback.onError();
			list = null;
			return;
		}

		if (theCallback != null) {
			theCallback.onResult(list, false);
		}
	}
}
