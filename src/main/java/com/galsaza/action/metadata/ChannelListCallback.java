/*
 * Parses a channel-list reply's data array into PlaylistItems via MusicApi.parseChannels and hands
 * it to a ChannelListListener, or signals onFailure.
 */
package com.galsaza.action.metadata;

import com.galsaza.callback.StringResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

final class ChannelListCallback extends StringResponseHandler {
	final ChannelListListener listener;

	ChannelListCallback(ChannelListListener channelListListener) {
		listener = channelListListener;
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
				// A null PlaylistItems is delivered when the data array is empty; an exception
				// thrown from onSuccess itself is caught below and also triggers onFailure.
				listener.onSuccess(MusicApi.parseChannels((JSONArray) jsonobj.get("data")));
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
