package com.galsaza.model.server;

/**
 * Amazon (Alexa) authorization state of a speaker, as the login and token requests return it.
 */
public class AmazonAuthInfo {
	public String accessToken = "";
	/** Authorization code read from the login page, exchanged for the tokens. */
	public String code = "";
	public String expiresIn = "";
	public String kind = "";
	public String refreshToken = "";
	/** Alexa login state as the speaker reports it ("login" or "not login"). */
	public String status = "";
	public String tokenType = "";
	public String uuid = "";
}
