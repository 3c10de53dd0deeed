package org.teleal.cling.support.c.a.b.b;

import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.SetSongsRecordCallback;

/** Base for actions sent to the Douban service. */
public abstract class a_2 extends SetSongsRecordCallback {

	/**
	 * Every subclass is bound to the Douban service; only the action name and ip differ.
	 */
	public a_2(Service service, String actionName, String ip) {
		super(service, "Douban", actionName, ip);
	}

}
