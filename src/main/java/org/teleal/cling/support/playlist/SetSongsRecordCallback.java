package org.teleal.cling.support.playlist;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue SetSongsRecord for a source (Douban, ...): reports a song action (method) to the device.
 */
public abstract class SetSongsRecordCallback extends ActionCallback {

	public SetSongsRecordCallback(Service service, String sourceName, String method, String ip) {
		super(service, "SetSongsRecord");
		invocation.setInput("SourceName", sourceName);
		invocation.setInput("Method", method);
		invocation.setInput("IP", ip);
	}
}
