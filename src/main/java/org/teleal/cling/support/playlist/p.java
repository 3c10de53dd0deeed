package org.teleal.cling.support.playlist;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue SetQueuePolicy.
 */
public abstract class p extends ActionCallback {

	public p(Service service, String policy) {
		super(service, "SetQueuePolicy");
		invocation.setInput("QueuePolicy", policy);
	}
}
