/*
 * Sends ResumeDownloadTask for a single object ID and logs the outcome under "PlayQueue".
 * Subclasses extend success and failure after calling these base versions.
 */
package org.teleal.cling.support.c.a.d;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * ResumeDownloadTask.
 */
public abstract class ResumeDownloadTaskCallback extends ActionCallback {

	public ResumeDownloadTaskCallback(Service service, String objectId) {
		super(service, "ResumeDownloadTask");
		// The only input is ObjectID, taken unchanged from the caller.
		invocation.setInput("ObjectID", objectId);
	}

	/** Logs the outcome; subclasses call this before their own handling. */
	@Override
	public void success(org.teleal.cling.model.action.ActionInvocation invocation) {
		android.util.Log.i("PlayQueue", invocation.getAction().getName() + " succeeded");
	}

	@Override
	public void failure(org.teleal.cling.model.action.ActionInvocation invocation, org.teleal.cling.model.message.UpnpResponse response, String defaultMsg) {
		android.util.Log.w("PlayQueue", invocation.getAction().getName() + " failed: " + defaultMsg);
	}
}
