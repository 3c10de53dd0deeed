/*
 * Handles a paged song reply like PagedSongsCallback but refuses an empty result: when parseSongs
 * returns null, which happens only for an empty data array, the base class gets an
 * IllegalStateException and the listener gets onFailure. Otherwise the songs, totalCount and
 * pageCount reach onSuccess.
 */
package com.galsaza.action.metadata;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.AlbumDetail;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class NonEmptySongsCallback extends StringResponseHandler {
	final PagedSongsListener listener;

	NonEmptySongsCallback(PagedSongsListener pagedSongsListener) {
		listener = pagedSongsListener;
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
		int pageCount = 0;
		int totalCount = 0;

		try {
			JSONObject jsonobj = new JSONObject(s);
			if (listener != null) {
				// Missing or non-integer counts become 0 without failing the reply.
				try {
					totalCount = jsonobj.getInt("totalCount");
				} catch (Exception e) {
					totalCount = 0;
				}
				try {
					pageCount = jsonobj.getInt("pageCount");
				} catch (Exception e) {
					pageCount = 0;
				}
				List<AlbumDetail> da = MusicApi.parseSongs((JSONArray) jsonobj.get("data"));
				if (da == null) {
					super.onError(new IllegalStateException("has not ttsongs"));
					if (listener != null) {
						listener.onFailure();
					}
				} else {
					listener.onSuccess(da, totalCount, pageCount);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Calls the base onError directly so the listener is not told twice through this
			// class's override.
			super.onError(e);
			if (listener != null) {
				listener.onFailure();
			}
		}
	}
}
