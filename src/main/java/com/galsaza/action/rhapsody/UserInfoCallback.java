/*
 * Sends the reply to a user-info request to a UserInfoListener: on success the "Result" text is
 * parsed by UserManager.parseUserInfo and the item is forwarded, and on error onFailure is called.
 * Nothing happens when no listener was given.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class UserInfoCallback implements ResultCallback {
	final UserManager owner;
	final UserInfoListener callback;
	
	UserInfoCallback(UserManager fgrOwner, UserInfoListener fgrCallback) {
		owner = fgrOwner;
		callback = fgrCallback;
	}
	
	@Override
	public final void onError(Throwable error) {
		if(callback != null) {
			UserInfoListener fgrCallback = callback;
			new Exception("Get User Info Failed.");
			fgrCallback.onFailure();
		}
	}
	
	@Override
	public final void onSuccess(Map map) {
		if(callback != null) {
			String list = map.get("Result").toString();
			// The response carries credentials and tokens, so only its arrival is logged
			Log.i("RHAPSODY", "getUserInfo: response received");
			// Invalid JSON, or an isSuspended value that cannot be read as a boolean, makes this
			// null, and the null is still delivered through onSuccess.
			RhapsodyGetUserInfoItem item = UserManager.parseUserInfo(list);
			callback.onSuccess(item);
		}
	}
}
