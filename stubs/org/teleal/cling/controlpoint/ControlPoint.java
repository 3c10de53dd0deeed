// Stand-in for the UPnP library's control point: searches the network and runs actions and subscriptions off the caller's thread.
package org.teleal.cling.controlpoint;

import org.teleal.cling.UpnpService;
import org.teleal.cling.model.message.header.STAllHeader;

public class ControlPoint {
	private final UpnpService upnpService;

	public ControlPoint(UpnpService upnpService) {
		this.upnpService = upnpService;
	}

	/** Searches for every device on the network; found devices reach the registry's listeners. */
	public void search() {
		upnpService.getRouter().search("ssdp:all");
	}

	/** Searches with the given search target. */
	public void search(STAllHeader searchTarget) {
		upnpService.getRouter().search(searchTarget.getString());
	}

	/** Runs the action in the background; its hooks are called on that thread. */
	public void execute(ActionCallback callback) {
		upnpService.getExecutor().execute(callback);
	}

	/** Subscribes in the background; its hooks are called on background threads. */
	public void execute(SubscriptionCallback callback) {
		callback.setUpnpService(upnpService);
		upnpService.getExecutor().execute(callback);
	}
}
