/*
 * Parses the "QueueContext" entry of a result map into preset keys for the listener. With no
 * listener, both results are ignored.
 */
package com.galsaza.service;

import org.teleal.cling.support.c.a.c.PresetKey;
import org.teleal.cling.support.c.a.c.KeyListParser;

import java.util.List;
import java.util.Map;

import com.galsaza.service.callback.ResultCallback;

final class QueueListCallback implements ResultCallback {
	final PresetKeysCallback listener;

	QueueListCallback(PresetKeysCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(Map data) {
		// A null listener skips parsing altogether, so nothing is parsed or reported.
		if (listener != null)
			try {
				// Both a missing key, which throws NullPointerException, and a parser exception
				// are caught below, and each becomes onFailure.
				List<PresetKey> list = KeyListParser.parse(data.get("QueueContext")
						.toString());
				listener.onSuccess(list);
			} catch (Exception e) {
				e.printStackTrace();
				if (listener != null)
					listener.onFailure();
			}

	};

	@Override
	public void onError(Throwable error) {
		if (listener != null)
			listener.onFailure();
	}
}
