/*
 * Builds a BrowseMedia action call on the given service, with all six inputs set in the
 * constructor. Subclasses supply the result handling. The base success and failure only write a
 * log line under the "PlayQueue" tag, naming the action.
 */
package org.teleal.cling.support.c.a.d;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * BrowseMedia: the device's own media (USB disk, downloads).
 */
public abstract class BrowseMediaCallback extends ActionCallback {

	/**
	 * Inputs are set right after super(), which prepares the invocation for the named action. Each
	 * input name given here has to be an input argument of that action on the service.
	 */
	public BrowseMediaCallback(Service service, String objectId, String browseFlag, String filter, String sortCriteria, int startIndex) {
		super(service, "BrowseMedia");
		invocation.setInput("ObjectID", objectId);
		invocation.setInput("BrowseFlag", browseFlag);
		invocation.setInput("Filter", filter);
		invocation.setInput("SortCriteria", sortCriteria);
		invocation.setInput("StartingIndex", startIndex);
	}

	/** Logs the outcome; subclasses call this before their own handling. */
	@Override
	public void success(org.teleal.cling.model.action.ActionInvocation invocation) {
		android.util.Log.i("PlayQueue", invocation.getAction().getName() + " succeeded");
	}

	@Override
	public void failure(org.teleal.cling.model.action.ActionInvocation invocation, org.teleal.cling.model.message.UpnpResponse response, String defaultMsg) {
		// The response is not used; only the action name and defaultMsg reach the log.
		android.util.Log.w("PlayQueue", invocation.getAction().getName() + " failed: " + defaultMsg);
	}
}
