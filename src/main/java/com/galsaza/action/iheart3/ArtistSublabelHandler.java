/*
 * Turns a similar-artists JSON reply into one text line for an artist key, hands it to a keyed
 * callback and stores it in the shared content cache under the key plus the suffix artistsublabel.
 * Failures are only logged, and no result is delivered for them.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.action.iheart2.IHeartContentCache;
import com.galsaza.model.m.ImagePayload;
import com.galsaza.view.alarm.TextUtils2;

final class ArtistSublabelHandler extends EmptyResponseHandler {
	final KeyedResultCallback callback;
	final String artistKey;

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		// A missing body reports an empty string, while an empty decoded text at the next check
		// reports null, so callers see two different empty results.
		if (responseBody == null && callback != null) {
			callback.onResult(artistKey, "");
			return;
		}

		final String text = new String(responseBody);
		final String key = artistKey;
		final KeyedResultCallback theCallback = callback;
		if (TextUtils2.isEmpty(text) && theCallback != null) {
			theCallback.onResult(key, null);
			return;
		}

		try {
			final JSONObject json = new JSONObject(text);
			// A reply without similarArtists, or one that fails to parse, reaches no callback at
			// all.
			if (json.has("similarArtists")) {
				final String similarArtists = IHeartParser.artistNamesText(json.getJSONArray("similarArtists"));
				if (TextUtils2.isEmpty(similarArtists) && theCallback != null) {
					theCallback.onResult(key, "");
					return;
				}

				theCallback.onResult(key, similarArtists);

				// The cached entry stores the joined names as bytes in the platform default
				// charset, with an empty mime type.
				final ImagePayload temp = new ImagePayload();
				temp.name = key + "artistsublabel";
				temp.data = similarArtists.getBytes();
				temp.mimeType = "";
				IHeartContentCache.getInstance().saveContent(temp);
			}
		} catch (final JSONException e1) {
			e1.printStackTrace();
		}
	}

	ArtistSublabelHandler(final KeyedResultCallback callback, final String artistKey) {
		this.callback = callback;
		this.artistKey = artistKey;
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
		Log.i("IHEART_NEW", "getArtistSublabel onFailure: " + error.getLocalizedMessage());
	}
}
