/*
 * Sends the reply to a plain login command to a LoginListener: the "Result" text is parsed by
 * UserManager.parseMessageResult and forwarded, and an error becomes onFailure.
 */
package com.galsaza.action.rhapsody;

import com.galsaza.model.rhapsody.RhapsodyBaseItem;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class MessageCallback implements ResultCallback {
	final UserManager owner;
	final LoginListener callback;
	
	MessageCallback(UserManager fgrOwner, LoginListener fgrCallback) {
		owner = fgrOwner;
		callback = fgrCallback;
	}
	
	@Override
	public final void onError(Throwable error) {
		if(callback != null) {
			LoginListener fgrCallback = callback;
			new Exception("User Login Failed.");
			fgrCallback.onFailure();
		}
	}
	
	@Override
	public final void onSuccess(Map map) {
		// Parsing runs before the listener check, so a missing "Result" throws even without a
		// listener, and invalid JSON arrives at onSuccess as null.
		RhapsodyBaseItem item = UserManager.parseMessageResult(map.get("Result").toString());
		
		if(callback != null) {
			callback.onSuccess(item);
		}
	}
}
