package org.teleal.cling.support.pandora.parse;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue BrowseQueue of the queue playing now, read as a source listing; the reply goes to received(Object).
 */
public abstract class BrowseCurrentQueueCallback extends ActionCallback {

	public BrowseCurrentQueueCallback(Service service) {
		super(service, "BrowseQueue");
		invocation.setInput("QueueName", "CurrentQueue");
	}

	/** The QueueContext the device returned is handed to received(Object). */
	@Override
	public void success(org.teleal.cling.model.action.ActionInvocation invocation) {
		received(invocation.getOutput("QueueContext"));
	}

	public abstract void received(Object response);
}
