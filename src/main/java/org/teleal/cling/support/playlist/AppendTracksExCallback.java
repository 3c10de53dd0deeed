package org.teleal.cling.support.playlist;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

import android.util.Log;

/**
 * PlayQueue AppendTracksEx: adds the tracks of a queue context at a position.
 */
public abstract class AppendTracksExCallback extends ActionCallback {

	public AppendTracksExCallback(Service service, String queueContext, int start, int length) {
		super(service, "AppendTracksEx");
		invocation.setInput("QueueContext", queueContext);
		invocation.setInput("StartIndex", start);
		invocation.setInput("Length", length);
	}

	/** Logs the outcome; subclasses call this before their own handling. */
	@Override
	public void success(org.teleal.cling.model.action.ActionInvocation invocation) {
		Log.i("PlayQueue", invocation.getAction().getName() + " succeeded");
	}

	@Override
	public void failure(org.teleal.cling.model.action.ActionInvocation invocation, org.teleal.cling.model.message.UpnpResponse response, String defaultMsg) {
		Log.w("PlayQueue", invocation.getAction().getName() + " failed: " + defaultMsg);
	}
}
