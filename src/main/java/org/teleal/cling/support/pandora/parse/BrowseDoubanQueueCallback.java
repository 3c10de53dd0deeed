package org.teleal.cling.support.pandora.parse;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue BrowseQueue of the Douban queue (the one the Douban sign-in creates); the reply goes to received(Object).
 */
public abstract class BrowseDoubanQueueCallback extends ActionCallback {

	public BrowseDoubanQueueCallback(Service service) {
		super(service, "BrowseQueue");
		invocation.setInput("QueueName", "Douban");
	}

	/** The QueueContext the device returned is handed to received(Object). */
	@Override
	public void success(org.teleal.cling.model.action.ActionInvocation invocation) {
		received(invocation.getOutput("QueueContext"));
	}

	public abstract void received(Object response);
}
