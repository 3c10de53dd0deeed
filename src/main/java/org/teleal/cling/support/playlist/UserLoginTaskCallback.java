package org.teleal.cling.support.playlist;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue UserLoginTask: asks the device for the login state of a user.
 */
public abstract class UserLoginTaskCallback extends ActionCallback {

	public UserLoginTaskCallback(Service service, String uid) {
		super(service, "UserLoginTask");
		invocation.setInput("UserID", uid);
	}
}
