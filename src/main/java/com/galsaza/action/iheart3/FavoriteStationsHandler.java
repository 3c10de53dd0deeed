/*
 * Caches the favorite stations reply under the caller's key and label, then hands the decoded text
 * to IHeartClient.parseFavoriteStations, which reports to the list callback. A failure only logs
 * and calls onError.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import org.apache.http.Header;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.action.iheart2.IHeartContentCache;
import com.galsaza.model.m.ImagePayload;

final class FavoriteStationsHandler extends EmptyResponseHandler {

	final ListCallback callback;

	/**
	 * Cache entry name for the raw reply; label is stored in the entry's mimeType field.
	 */
	final String cacheKey;
	
	final String label;

	FavoriteStationsHandler(final ListCallback callback, final String cacheKey, final String label) {
		this.callback = callback;
		this.cacheKey = cacheKey;
		this.label = label;
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
		Log.i("IHEART_NEW", "getFavoriteStations onFailure  " + error.getMessage());
		if (callback != null) {
			callback.onError();
		}
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		// A null body reports a null list and skips both caching and parsing.
		if (responseBody == null && callback != null) {
			callback.onResult(null, false);
			return;
		}

		Log.i("IHEART_NEW", "getFavoriteStations onSuccess arg0: " + new String(responseBody));
		final ImagePayload payload = new ImagePayload();
		payload.name = cacheKey;
		payload.data = responseBody;
		payload.mimeType = label;
		IHeartContentCache.getInstance().saveContent(payload);
		IHeartClient.parseFavoriteStations(new String(responseBody), callback);
	}
}
