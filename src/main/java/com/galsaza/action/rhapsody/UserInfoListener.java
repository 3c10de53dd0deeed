/*
 * Receives the parsed user-info item, or notice that the request failed.
 */
package com.galsaza.action.rhapsody;

import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;

public interface UserInfoListener {
	void onSuccess(RhapsodyGetUserInfoItem item);
	void onFailure();
}
