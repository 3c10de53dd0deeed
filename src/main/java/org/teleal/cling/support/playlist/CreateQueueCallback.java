package org.teleal.cling.support.playlist;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue CreateQueue: creates (or overwrites) the queue a context names.
 */
public abstract class CreateQueueCallback extends ActionCallback {

	public CreateQueueCallback(Service service, String queueContext) {
		super(service, "CreateQueue");
		invocation.setInput("QueueContext", queueContext);
	}

	/** Logs the outcome; subclasses call this before their own handling. */
	@Override
	public void success(org.teleal.cling.model.action.ActionInvocation invocation) {
		android.util.Log.i("PlayQueue", invocation.getAction().getName() + " succeeded");
	}

	@Override
	public void failure(org.teleal.cling.model.action.ActionInvocation invocation, org.teleal.cling.model.message.UpnpResponse response, String defaultMsg) {
		android.util.Log.w("PlayQueue", invocation.getAction().getName() + " failed: " + defaultMsg);
	}
}
