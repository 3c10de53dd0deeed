package org.teleal.cling.support.playlist;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue RemoveTracksInQueue: removes a range of tracks from the named queue.
 */
public abstract class RemoveTracksInQueueCallback extends ActionCallback {

	public RemoveTracksInQueueCallback(Service service, String queueName, int rangeStart, int rangeEnd) {
		super(service, "RemoveTracksInQueue");
		invocation.setInput("QueueName", queueName);
		invocation.setInput("RangStart", rangeStart);
		invocation.setInput("RangEnd", rangeEnd);
	}
}
