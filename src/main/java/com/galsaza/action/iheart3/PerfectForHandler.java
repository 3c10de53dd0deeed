/*
 * Caches the perfect-for reply under a fixed query address, then lets IHeartClient.parsePerfectFor
 * build the list for the callback; failures are logged and sent to onError.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import org.apache.http.Header;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.action.iheart2.IHeartContentCache;
import com.galsaza.model.m.ImagePayload;

final class PerfectForHandler extends EmptyResponseHandler {

	final ListCallback callback;

	PerfectForHandler(final ListCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
		Log.i("IHEART_NEW", "getPerfectFor onFailure arg0: " + error.getMessage());
		if (callback != null) {
			callback.onError();
		}
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		// A null body reports a null list with false and skips the cache.
		if (responseBody == null && callback != null) {
			callback.onResult(null, false);
			return;
		}

		final ImagePayload temp = new ImagePayload();
		temp.name = "https://api2.iheart.com/v2/cms/query/web.sherpa";
		temp.data = responseBody;
		temp.mimeType = "";
		IHeartContentCache.getInstance().saveContent(temp);

		IHeartClient.parsePerfectFor(new String(responseBody), callback);
		// Logging comes after parsing, so anything the parse step does with the callback happens
		// before this log line.
		Log.i("IHEART_NEW", "getPerfectFor onSuccess arg0: " + new String(responseBody));
	}
}
