package org.teleal.cling.support.playlist;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue BackUpQueue: stores a queue context on the device.
 */
public abstract class BackUpQueueCallback extends ActionCallback {

	public BackUpQueueCallback(Service service, String queueContext) {
		super(service, "BackUpQueue");
		invocation.setInput("QueueContext", queueContext);
	}
}
