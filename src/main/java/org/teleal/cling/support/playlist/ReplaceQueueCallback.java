/*
 * Builds a ReplaceQueue call whose only input is the queue context text. Success and failure
 * handling is left to subclasses.
 */
package org.teleal.cling.support.playlist;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue ReplaceQueue.
 */
public abstract class ReplaceQueueCallback extends ActionCallback {

	public ReplaceQueueCallback(Service service, String queueContext) {
		super(service, "ReplaceQueue");
		invocation.setInput("QueueContext", queueContext);
	}
}
