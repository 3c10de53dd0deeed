package org.teleal.cling.support.c.a.d;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * DeleteMedia.
 */
public abstract class DeleteMediaCallback extends ActionCallback {

	public DeleteMediaCallback(Service service, String objectId, String parentId, String type, String path) {
		super(service, "DeleteMedia");
		invocation.a("ObjectID", objectId);
		invocation.a("ParentID", parentId);
		invocation.a("Type", type);
		invocation.a("Path", path);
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
