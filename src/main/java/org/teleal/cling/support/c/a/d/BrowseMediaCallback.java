package org.teleal.cling.support.c.a.d;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * BrowseMedia: the device's own media (USB disk, downloads).
 */
public abstract class BrowseMediaCallback extends ActionCallback {

	public BrowseMediaCallback(Service service, String objectId, String browseFlag, String filter, String sortCriteria, int startIndex) {
		super(service, "BrowseMedia");
		invocation.a("ObjectID", objectId);
		invocation.a("BrowseFlag", browseFlag);
		invocation.a("Filter", filter);
		invocation.a("SortCriteria", sortCriteria);
		invocation.a("StartingIndex", startIndex);
	}

	/** Logs the outcome; subclasses call this before their own handling. */
	@Override
	public void a(org.teleal.cling.model.a.d invocation) {
		android.util.Log.i("PlayQueue", invocation.getAction().getName() + " succeeded");
	}

	@Override
	public void a(org.teleal.cling.model.a.d invocation, org.teleal.cling.model.c.l response, String defaultMsg) {
		android.util.Log.w("PlayQueue", invocation.getAction().getName() + " failed: " + defaultMsg);
	}
}
