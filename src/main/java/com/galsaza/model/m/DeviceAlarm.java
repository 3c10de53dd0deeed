package com.galsaza.model.m;

/**
 * The iHeartRadio account of a speaker (profile, session, explicit-content setting), as the iHeartRadio login returns it.
 */
public class DeviceAlarm {
	public String accessToken = "";
	public String customRadio = "";
	public String explicitContent = "";
	public String explicitFilter = "";
	public String explicitFlag = "";
	public String explicitValue = "";
	public String extra = "";
	public String message = "";
	public String msg = "";
	public String name = "";
	public String profileId = "";
	public String resultCode = "";
	public String sessionId = "";
	public String userId = "";
	public String userName = "";
}
