/*
 * Receives the passkey that WifiSecurityCallback extracts, or onFailure when the request errors.
 */
package com.galsaza.action;

public interface PasskeyCallback {

	public void onSuccess(String passkey);
	
	public void onFailure();
}
