package org.teleal.cling.support.c.a.c;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue GetKeyMapping: the preset KeyList of the device (QueueContext).
 */
public abstract class a_2 extends ActionCallback {

	public a_2(Service service) {
		super(service, "GetKeyMapping");
	}
}
