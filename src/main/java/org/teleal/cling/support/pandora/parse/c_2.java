package org.teleal.cling.support.pandora.parse;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue BrowseQueue of the queue playing now, read as a source listing; the reply goes to a(Object).
 */
public abstract class c_2 extends ActionCallback {

	public c_2(Service service) {
		super(service, "BrowseQueue");
		invocation.setInput("QueueName", "CurrentQueue");
	}

	/** The QueueContext the device returned is handed to a(Object). */
	@Override
	public void success(org.teleal.cling.model.action.ActionInvocation invocation) {
		a((Object) invocation.getOutput("QueueContext"));
	}

	public abstract void a(Object response);
}
