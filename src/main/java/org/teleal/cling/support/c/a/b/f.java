package org.teleal.cling.support.c.a.b;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue BrowseQueue of the list of all queues (TotalQueue); the reply goes to a(Object).
 */
public abstract class f extends ActionCallback {

	public f(Service service) {
		super(service, "BrowseQueue");
		invocation.setInput("QueueName", "TotalQueue");
	}

	/** The QueueContext the device returned is handed to a(Object). */
	@Override
	public void success(org.teleal.cling.model.action.ActionInvocation invocation) {
		a((Object) invocation.getOutput("QueueContext"));
	}

	public abstract void a(Object response);
}
