package org.teleal.cling.support.playlist;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

import android.util.Log;

/**
 * PlayQueue AppendTracks: adds the tracks of a queue context to the queue it names.
 */
public abstract class AppendTracksCallback extends ActionCallback {

	public AppendTracksCallback(Service service, String queueContext) {
		super(service, "AppendTracks");
		invocation.setInput("QueueContext", queueContext);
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
