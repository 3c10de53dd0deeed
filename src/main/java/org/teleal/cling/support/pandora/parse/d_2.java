package org.teleal.cling.support.pandora.parse;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue BrowseQueue of the Douban queue (the one the Douban sign-in creates); the reply goes to a(Object).
 */
public abstract class d_2 extends ActionCallback {

	public d_2(Service service) {
		super(service, "BrowseQueue");
		invocation.setInput("QueueName", "Douban");
	}

	/** The QueueContext the device returned is handed to a(Object). */
	@Override
	public void success(org.teleal.cling.model.action.ActionInvocation invocation) {
		a((Object) invocation.getOutput("QueueContext"));
	}

	public abstract void a(Object response);
}
