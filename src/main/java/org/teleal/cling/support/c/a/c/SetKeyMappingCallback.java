/*
 * Passes the caller's KeyList xml unchanged as the QueueContext input; subclasses supply the
 * success and failure handling.
 */
package org.teleal.cling.support.c.a.c;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue SetKeyMapping: stores the preset KeyList.
 */
public abstract class SetKeyMappingCallback extends ActionCallback {

	public SetKeyMappingCallback(Service service, String keyMapping) {
		super(service, "SetKeyMapping");
		invocation.setInput("QueueContext", keyMapping);
	}
}
