package com.galsaza.action.iheart2;

import com.galsaza.model.m.DeviceAlarm;

/**
 * Answer of an iHeartRadio user info request.
 */
public interface IHeartUserInfoListener {
	void onSuccess(DeviceAlarm userInfo);

	void onFailure();
}
