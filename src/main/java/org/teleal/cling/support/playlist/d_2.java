package org.teleal.cling.support.playlist;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue BrowseQueue of the USB disk / TF card queue.
 */
public abstract class d_2 extends ActionCallback {

	public d_2(Service service) {
		super(service, "BrowseQueue");
		invocation.setInput("QueueName", "USBDiskQueue");
	}
}
