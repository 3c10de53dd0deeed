/*
 * Sends DeleteMedia for one object, naming its parent ID, a type and a path as four string inputs.
 * The base success and failure only log the action name under "PlayQueue", and subclasses call
 * them before their own handling.
 */
package org.teleal.cling.support.c.a.d;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * DeleteMedia.
 */
public abstract class DeleteMediaCallback extends ActionCallback {

	public DeleteMediaCallback(Service service, String objectId, String parentId, String type, String path) {
		super(service, "DeleteMedia");
		invocation.setInput("ObjectID", objectId);
		invocation.setInput("ParentID", parentId);
		invocation.setInput("Type", type);
		// The four strings go out unchanged: none is checked for null or for blank text here.
		invocation.setInput("Path", path);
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
