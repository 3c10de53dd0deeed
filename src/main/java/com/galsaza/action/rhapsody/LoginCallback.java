/*
 * Turns the reply to a credential login into a LoginListener call: an error becomes onFailure, and
 * the map's "Result" text is parsed by UserManager.parseLoginResult and passed to onSuccess. Both
 * paths are skipped when no listener was given.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.model.rhapsody.RhapsodyBaseItem;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class LoginCallback implements ResultCallback {
	final UserManager owner;
	final LoginListener callback;
	
	LoginCallback(UserManager fgrOwner, LoginListener fgrCallback) {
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
		if(callback != null) {
			// The map must hold a non-null "Result" entry, or toString throws here.
			String list = map.get("Result").toString();
			// The response carries tokens, so only its arrival is logged
			Log.i("RHAPSODY", "getUserLogin: response received");
			// Text that is not a JSON object makes the parser return null, and that null still
			// goes to onSuccess rather than onFailure.
			RhapsodyBaseItem item = UserManager.parseLoginResult(list);
			callback.onSuccess(item);
		}
	}
}
