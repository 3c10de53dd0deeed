// Stand-in for the UPnP library's AVTransport GetInfoEx action callback (instance 0), written from this app's callers.
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;

public abstract class GetInfoEx extends ActionCallback {
	protected GetInfoEx(Service service) {
		super(service, "GetInfoEx");
		invocation.setInput("InstanceID", "0");
	}

	/** The device has carried out the action; subclasses read its output values. */
	@Override
	public void success(ActionInvocation invocation) {
	}
}
