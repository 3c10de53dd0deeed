/*
 * Builds a SetQueuePolicy call whose single input is the policy text. Subclasses handle success
 * and failure.
 */
package org.teleal.cling.support.playlist;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue SetQueuePolicy.
 */
public abstract class SetQueuePolicyCallback extends ActionCallback {

	public SetQueuePolicyCallback(Service service, String policy) {
		super(service, "SetQueuePolicy");
		invocation.setInput("QueuePolicy", policy);
	}
}
