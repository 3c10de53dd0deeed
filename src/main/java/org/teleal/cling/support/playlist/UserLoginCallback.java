/*
 * Builds the UserLogin call. Each constructor argument is copied into one action input, and uid
 * becomes UserID. Subclasses handle the reply.
 */
package org.teleal.cling.support.playlist;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue UserLogin: logs the device in to a music service.
 */
public abstract class UserLoginCallback extends ActionCallback {

	public UserLoginCallback(Service service, String userName, String loginType, String password, String extra, String uid) {
		super(service, "UserLogin");
		invocation.setInput("UserName", userName);
		invocation.setInput("LoginType", loginType);
		// All five inputs are set before the call can run, so none may be left out.
		invocation.setInput("Password", password);
		invocation.setInput("Extra", extra);
		invocation.setInput("UserID", uid);
	}
}
