/*
 * Builds a UserLogout call for one user id, sent as the UserID input. Subclasses handle the
 * outcome.
 */
package org.teleal.cling.support.playlist;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue UserLogout.
 */
public abstract class UserLogoutCallback extends ActionCallback {

	public UserLogoutCallback(Service service, String uid) {
		super(service, "UserLogout");
		invocation.setInput("UserID", uid);
	}
}
