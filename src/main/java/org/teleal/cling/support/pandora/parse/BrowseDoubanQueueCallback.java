package org.teleal.cling.support.pandora.parse;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue BrowseQueue of the Douban queue (the one the Douban sign-in creates); the reply goes to received(Object).
 */
public abstract class BrowseDoubanQueueCallback extends ActionCallback {

	public BrowseDoubanQueueCallback(Service service) {
		super(service, "BrowseQueue");
		invocation.a("QueueName", "Douban");
	}

	/** The QueueContext the device returned is handed to received(Object). */
	@Override
	public void a(org.teleal.cling.model.a.d invocation) {
		received((Object) invocation.a("QueueContext"));
	}

	public abstract void received(Object response);
}
