package org.teleal.cling.support.c.a.b;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue BrowseQueue of the Pandora queue (the one the Pandora sign-in creates); the reply goes to received(Object).
 */
public abstract class BrowsePandoraQueueCallback extends ActionCallback {

	public BrowsePandoraQueueCallback(Service service) {
		super(service, "BrowseQueue");
		invocation.setInput("QueueName", "Pandora");
	}

	/** The QueueContext the device returned is handed to received(Object). */
	@Override
	public void success(org.teleal.cling.model.action.ActionInvocation invocation) {
		received(invocation.getOutput("QueueContext"));
	}

	public abstract void received(Object response);
}
