// Stand-in for the UPnP library's ContentDirectory Browse action callback (Result read as DIDL-Lite), for the app's browse callbacks.
package org.teleal.cling.support.contentdirectory.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.contentdirectory.DIDLParser;
import org.teleal.cling.support.model.DIDLContent;

public abstract class Browse extends ActionCallback {
	/** Browses the direct children of the object, all of them, unsorted. */
	protected Browse(Service service, String objectID) {
		this(service, objectID, "BrowseDirectChildren", "*", 0, 0, "");
	}

	/** browseFlag is "BrowseDirectChildren" or "BrowseMetadata"; maxResults 0 asks for all. */
	protected Browse(Service service, String objectID, String browseFlag, String filter, long firstResult, long maxResults, String sortCriteria) {
		super(service, "Browse");
		invocation.setInput("ObjectID", objectID);
		invocation.setInput("BrowseFlag", browseFlag);
		invocation.setInput("Filter", filter);
		invocation.setInput("StartingIndex", Long.valueOf(firstResult));
		invocation.setInput("RequestedCount", Long.valueOf(maxResults));
		invocation.setInput("SortCriteria", sortCriteria == null ? "" : sortCriteria);
	}

	/** Reads the Result; a Result that is no DIDL-Lite is reported as a failure. */
	@Override
	public void success(ActionInvocation invocation) {
		DIDLContent content;
		try {
			content = new DIDLParser().parse(invocation.getOutput("Result"));
		} catch (Exception ex) {
			failure(invocation, null, "Can't parse DIDL XML response: " + ex);
			return;
		}
		received(invocation, content);
	}

	/** The objects the device returned. */
	public abstract void received(ActionInvocation invocation, DIDLContent didl);
}
