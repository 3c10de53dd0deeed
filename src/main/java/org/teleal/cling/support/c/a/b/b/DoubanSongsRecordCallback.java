package org.teleal.cling.support.c.a.b.b;

import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.SetSongsRecordCallback;

/** Base for actions sent to the Douban service. */
public abstract class DoubanSongsRecordCallback extends SetSongsRecordCallback {

	/**
	 * Every subclass is bound to the Douban service; only the action name and ip differ.
	 */
	public DoubanSongsRecordCallback(Service service, String actionName, String ip) {
		super(service, "Douban", actionName, ip);
	}

}
