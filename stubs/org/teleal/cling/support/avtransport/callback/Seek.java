// Stand-in for the UPnP library's AVTransport Seek action callback (instance 0), written from this app's callers.
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

public abstract class Seek extends ActionCallback {
	protected Seek(Service service, String target) {
		super(service, "Seek");
		invocation.setInput("InstanceID", "0");
		invocation.setInput("Unit", "REL_TIME");
		invocation.setInput("Target", target);
	}

	/** The device has carried out the action; subclasses read its output values. */
	@Override
	public void success(ActionInvocation invocation) {
	}

	@Override
	public void failure(ActionInvocation invocation, UpnpResponse response, String defaultMsg) {
		failure(defaultMsg);
	}

	/** The action failed, with the failure message. */
	public abstract void failure(String defaultMsg);
}
