/*
 * Caches the recent stations reply under the caller's key, with label in the mime type field, and
 * passes the decoded text to IHeartClient.parseRecentStations, which reports through the list
 * callback. Failures are logged and sent to onError.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import org.apache.http.Header;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.action.iheart2.IHeartContentCache;
import com.galsaza.model.m.ImagePayload;

final class RecentStationsHandler extends EmptyResponseHandler{

	final ListCallback callback;

	final String cacheKey;
	
	final String label;

	RecentStationsHandler(final ListCallback callback, final String cacheKey, final String label) {
		this.callback = callback;
		this.cacheKey = cacheKey;
		this.label = label;
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
		Log.i("IHEART_NEW", "getRecentStations onFailure : " + error.getMessage());
		if (callback != null) {
			callback.onError();
		}
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		// A null body reports a null list with false and neither caches nor parses.
		if (responseBody == null && callback != null) {
			callback.onResult(null, false);
			return;
		}
		final ImagePayload temp = new ImagePayload();
		temp.name = cacheKey;
		temp.mimeType = label;
		temp.data = responseBody;
		// Caching happens before parsing, so the raw reply is stored even when it cannot be
		// parsed.
		IHeartContentCache.getInstance().saveContent(temp);
		
		
		final String result = new String(responseBody);
		Log.i("IHEART_NEW", "getRecentStations onSuccess:" + result);

		IHeartClient.parseRecentStations(result, callback);
	}
}
