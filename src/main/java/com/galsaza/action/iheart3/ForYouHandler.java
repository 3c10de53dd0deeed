/*
 * Stores the for-you reply in the content cache under the caller's key, with label in the mime
 * type field, then lets IHeartClient.parseForYou decode it and call the list callback. On failure
 * the base class runs, the message is logged and onError is called.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import org.apache.http.Header;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.action.iheart2.IHeartContentCache;
import com.galsaza.model.m.ImagePayload;

final class ForYouHandler extends EmptyResponseHandler {

	final ListCallback callback;

	final String cacheKey;
	
	final String label;

	ForYouHandler(final ListCallback callback, final String cacheKey, final String label) {
		this.callback = callback;
		this.cacheKey = cacheKey;
		this.label = label;
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		Log.i("IHEART_NEW", "getForYou onFailure arg0: " + error.getMessage());
		if (callback != null) {
			callback.onError();
		}
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		// A null body reports a null list with false and does not touch the cache.
		if (responseBody == null && callback != null) {
			callback.onResult(null, false);
			return;
		}

		// The body is decoded twice, once for the log and once for parsing, each time with the
		// platform default charset.
		Log.i("IHEART_NEW", "getForYou onSuccess arg0: " + new String(responseBody));
		final ImagePayload payload = new ImagePayload();
		payload.name = cacheKey;
		payload.data = responseBody;
		payload.mimeType = label;
		IHeartContentCache.getInstance().saveContent(payload);
		IHeartClient.parseForYou(new String(responseBody), callback);
	}
}
