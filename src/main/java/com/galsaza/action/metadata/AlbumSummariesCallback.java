/*
 * Turns the text reply of an album-summary request into AlbumSummary objects and passes them to an
 * AlbumSummariesListener; transport errors and parse errors both end in onFailure.
 */
package com.galsaza.action.metadata;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.track.AlbumSummary;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class AlbumSummariesCallback extends StringResponseHandler {
	/**
	 * May be null; the reply then still reaches the base class, but the data array is not parsed
	 * and nothing is delivered.
	 */
	final AlbumSummariesListener listener;

	AlbumSummariesCallback(AlbumSummariesListener albumSummariesListener) {
		listener = albumSummariesListener;
	}

	@Override
	public final void onError(Throwable throwable) {
		super.onError(throwable);
		if (listener != null) {
			listener.onFailure();
		}
	}

	@Override
	public final void onText(String s) {
		super.onText(s);
		try {
			JSONObject jsonobj = new JSONObject(s);
			if (listener != null) {
				List<AlbumSummary> l = MusicApi.parseAlbumSummaries((JSONArray)jsonobj.get("data"));
				listener.onSuccess(l);
			}
		} catch (Exception e) {
			e.printStackTrace();
			super.onError(e);
			if (listener != null) {
				listener.onFailure();
			}
		}
	}
}
