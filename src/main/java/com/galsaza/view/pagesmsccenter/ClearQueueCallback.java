/*
 * Receives the result of the clear-queue request sent by DeleteConfirmListener. A failure only
 * hides the wait message. A success posts ClearQueueRunnable to the activity's handler, which
 * updates the list.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class ClearQueueCallback implements ResultCallback {
	final DeleteConfirmListener deleteListener;

	ClearQueueCallback(DeleteConfirmListener listener) {
		this.deleteListener = listener;
	}

	@Override
	public final void onError(Throwable error) {
		WAApplication.instance.showMessageOnUi(this.deleteListener.activity, false, null);
	}

	@Override
	public final void onSuccess(Map object) {
		this.deleteListener.activity.handler.post(new ClearQueueRunnable(this));
	}
}
