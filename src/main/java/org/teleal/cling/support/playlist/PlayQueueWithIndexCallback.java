/*
 * Builds the PlayQueueWithIndex action call. The constructor fills in the queue name and the start
 * index before anything runs, and subclasses decide how success and failure are handled.
 */
package org.teleal.cling.support.playlist;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue PlayQueueWithIndex: plays the named queue from a track (1-based).
 */
public abstract class PlayQueueWithIndexCallback extends ActionCallback {

	public PlayQueueWithIndexCallback(Service service, String queueName, org.teleal.cling.model.types.UnsignedIntegerFourBytes index) {
		super(service, "PlayQueueWithIndex");
		invocation.setInput("QueueName", queueName);
		invocation.setInput("Index", index);
	}
}
