/*
 * Looks up a podcast description for a key: the reply's showRestValue must carry both id and
 * description, and its id must equal the key, otherwise the callback gets null. A matching
 * description is delivered and then cached under the key plus podcastsublabel; failures are
 * ignored.
 */
package com.galsaza.action.iheart3;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.action.iheart2.IHeartContentCache;
import com.galsaza.model.m.ImagePayload;

final class PodcastSublabelHandler extends EmptyResponseHandler {
	final KeyedResultCallback callback;
	final String key;
	final String label;

	PodcastSublabelHandler(final KeyedResultCallback callback, final String key, final String label) {
		this.callback = callback;
		this.key = key;
		this.label = label;
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		// A null body reports null for the key; a body that is not JSON reports nothing.
		if (responseBody == null && callback != null) {
			callback.onResult(key, null);
			return;
		}

		final String json = new String(responseBody);
		String desc = null;
		final ImagePayload thumb = new ImagePayload();
		thumb.data = json.getBytes();
		thumb.name = label;
		thumb.mimeType = "";

		final String key = this.key;
		final KeyedResultCallback theCallback = callback;
		try {
			final JSONObject parse = new JSONObject(json);
			if (!parse.has("showRestValue")) {
				if (theCallback != null)
					theCallback.onResult(key, null);

				return;
			}
			final JSONObject showValueDict = parse.getJSONObject("showRestValue");

			if (!showValueDict.has("id") || !showValueDict.has("description")) {
				theCallback.onResult(key, null);
				return;
			}
			final String keyValue = showValueDict.getString("id");
			desc = showValueDict.getString("description");
			// The id must match the key exactly, so with key 123 a reply whose id is 456 yields
			// null even when it has a description.
			if (!key.equals(keyValue)) {
				theCallback.onResult(key, null);
				return;
			}
			theCallback.onResult(key, desc);

			// The cache holds only the description text, not the whole reply.
			final ImagePayload temp = new ImagePayload();
			temp.data = desc.getBytes();
			temp.name = key + "podcastsublabel";
			temp.mimeType = "";
			IHeartContentCache.getInstance().saveContent(temp);
		} catch (final JSONException e1) {
			e1.printStackTrace();
		}
	}
}
