/*
 * Parses a paged song reply into AlbumDetail objects plus totalCount and pageCount for a
 * PagedSongsListener; fetchRankSongs uses it. An empty data array reaches onSuccess as a null
 * list.
 */
package com.galsaza.action.metadata;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.AlbumDetail;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class PagedSongsCallback extends StringResponseHandler {
	final PagedSongsListener listener;

	PagedSongsCallback(PagedSongsListener pagedSongsListener) {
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
				// Each count defaults to 0 when absent or not an integer; a reply holding only
				// data, for example, yields onSuccess(list, 0, 0).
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
