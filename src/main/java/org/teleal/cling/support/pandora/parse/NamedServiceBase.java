package org.teleal.cling.support.pandora.parse;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue BrowseQueue of the queue named after a source (e.g. "Pandora").
 */
public abstract class NamedServiceBase extends ActionCallback {

	protected NamedServiceBase(Service service, String sourceName) {
		super(service, "BrowseQueue");
		invocation.setInput("QueueName", sourceName);
	}
}
