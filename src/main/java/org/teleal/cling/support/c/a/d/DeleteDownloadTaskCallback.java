/*
 * Sends DeleteDownloadTask for one object ID, with a DeleteFile flag given as an int. The outcome
 * is logged under "PlayQueue" by the base success and failure, which subclasses call before doing
 * their own handling.
 */
package org.teleal.cling.support.c.a.d;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * DeleteDownloadTask.
 */
public abstract class DeleteDownloadTaskCallback extends ActionCallback {

	public DeleteDownloadTaskCallback(Service service, String objectId, int deleteFile) {
		super(service, "DeleteDownloadTask");
		invocation.setInput("ObjectID", objectId);
		// deleteFile is passed on unchanged; no range of values is checked here.
		invocation.setInput("DeleteFile", deleteFile);
	}

	/** Logs the outcome; subclasses call this before their own handling. */
	@Override
	public void success(org.teleal.cling.model.action.ActionInvocation invocation) {
		android.util.Log.i("PlayQueue", invocation.getAction().getName() + " succeeded");
	}

	@Override
	public void failure(org.teleal.cling.model.action.ActionInvocation invocation, org.teleal.cling.model.message.UpnpResponse response, String defaultMsg) {
		// Only defaultMsg is logged; the UpnpResponse is ignored.
		android.util.Log.w("PlayQueue", invocation.getAction().getName() + " failed: " + defaultMsg);
	}
}
