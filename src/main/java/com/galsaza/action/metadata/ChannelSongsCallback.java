/*
 * Handles a paged channel-songs reply: reads totalCount and pageCount, parses data with
 * MusicApi.parseSongs and passes all three to a PagedSongsListener. Errors from the transport or
 * from parsing lead to onFailure.
 */
package com.galsaza.action.metadata;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.AlbumDetail;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class ChannelSongsCallback extends StringResponseHandler {
	final PagedSongsListener listener;

	ChannelSongsCallback(PagedSongsListener pagedSongsListener) {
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
				// Both counts are optional: a missing or non-integer value becomes 0 without
				// failing the reply.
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
				// A null list reaches the listener when data is empty; NonEmptySongsCallback
				// treats that same case as a failure instead.
				List<AlbumDetail> l = MusicApi.parseSongs((JSONArray) jsonobj.get("data"));
				listener.onSuccess(l, totalCount, pageCount);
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
