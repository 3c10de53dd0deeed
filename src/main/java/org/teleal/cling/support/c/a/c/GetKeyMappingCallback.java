package org.teleal.cling.support.c.a.c;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue GetKeyMapping: the preset KeyList of the device (QueueContext).
 */
public abstract class GetKeyMappingCallback extends ActionCallback {

	public GetKeyMappingCallback(Service service) {
		super(service, "GetKeyMapping");
	}
}
