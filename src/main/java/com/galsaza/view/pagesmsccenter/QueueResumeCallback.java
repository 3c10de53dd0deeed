/*
 * Finishes a live-station skip: once playing CurrentQueue succeeds, it sends next to the device.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class QueueResumeCallback implements ResultCallback {
	final PlayControlClickListener owner;

	QueueResumeCallback(PlayControlClickListener parent) {
		owner = parent;
	}

	/**
	 * An error ends the flow without sending next and without showing anything.
	 */
	@Override
	public final void onError(Throwable error) {
	}

	@Override
	public final void onSuccess(Map map) {
		// 先播放队列，然后skip
		WAApplication.instance.getDeviceListener().next();
	}
}
