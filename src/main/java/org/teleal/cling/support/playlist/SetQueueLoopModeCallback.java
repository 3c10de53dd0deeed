/*
 * Builds a SetQueueLoopMode call that carries one integer loop mode. Subclasses handle the
 * device's reply.
 */
package org.teleal.cling.support.playlist;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue SetQueueLoopMode.
 */
public abstract class SetQueueLoopModeCallback extends ActionCallback {

	public SetQueueLoopModeCallback(Service service, int loopMode) {
		super(service, "SetQueueLoopMode");
		// The mode is passed on as given, with no range check in this class.
		invocation.setInput("LoopMode", loopMode);
	}
}
