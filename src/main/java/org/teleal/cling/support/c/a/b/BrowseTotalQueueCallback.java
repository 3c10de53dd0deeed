package org.teleal.cling.support.c.a.b;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue BrowseQueue of the list of all queues (TotalQueue); the reply goes to received(Object).
 */
public abstract class BrowseTotalQueueCallback extends ActionCallback {

	public BrowseTotalQueueCallback(Service service) {
		super(service, "BrowseQueue");
		invocation.setInput("QueueName", "TotalQueue");
	}

	/** The QueueContext the device returned is handed to received(Object). */
	@Override
	public void success(org.teleal.cling.model.action.ActionInvocation invocation) {
		received(invocation.getOutput("QueueContext"));
	}

	public abstract void received(Object response);
}
