// Stand-in for the UPnP library's AVTransport Pause action callback (instance 0), written from this app's callers.
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

public abstract class Pause extends ActionCallback {
	protected Pause(Service service) {
		super(service, "Pause");
		invocation.setInput("InstanceID", "0");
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
